/*
 * Declares the mod's blocks on the shared Registrate: two wire blocks, and three container blocks
 * that all use ContainerBlock. Registration happens in the static fields; register is empty and
 * only makes the constructor load the class.
 */
package com.telsatix.moderntrainparts.init;

import static com.telsatix.moderntrainparts.ModernTrainParts.REGISTRATE;

import com.telsatix.moderntrainparts.content.containers.ContainerBlock;
import com.telsatix.moderntrainparts.content.containers.ContainerGenerator;
import com.telsatix.moderntrainparts.content.wire.WireBetweenBlock;
import com.telsatix.moderntrainparts.content.wire.WireBlock;
import com.tterrag.registrate.util.entry.BlockEntry;

public class MTPBlockinit {
    public static final BlockEntry<WireBlock> WIRE_BLOCK = REGISTRATE.block("wire_block", WireBlock::new).register();
    public static final BlockEntry<WireBetweenBlock> WIRE_BETWEEN_BLOCK = REGISTRATE.block("wire_between_block", WireBetweenBlock::new).register();

    /**
     * Each container block gets its own ContainerGenerator, and its generate method supplies the
     * blockstate file that data generation writes for that block.
     */
    public static final BlockEntry<ContainerBlock> CONTAINER_WALL = REGISTRATE.block("container_wall", ContainerBlock::new)
            .blockstate(new ContainerGenerator()::generate).register();
    public static final BlockEntry<ContainerBlock> CONTAINER_END = REGISTRATE.block("container_end", ContainerBlock::new)
            .blockstate(new ContainerGenerator()::generate).register();
    public static final BlockEntry<ContainerBlock> CONTAINER_DOOR = REGISTRATE.block("container_door", ContainerBlock::new)
            .blockstate(new ContainerGenerator()::generate).register();

    public static void register() {
    }
}
