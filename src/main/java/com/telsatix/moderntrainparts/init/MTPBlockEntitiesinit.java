/*
 * Registers the two wire block entity types on the shared Registrate, each bound to its wire
 * block; only the wire block entity gets a client renderer. The empty register method lets the mod
 * constructor force this class to load.
 */
package com.telsatix.moderntrainparts.init;

import static com.telsatix.moderntrainparts.ModernTrainParts.REGISTRATE;

import com.telsatix.moderntrainparts.content.wire.WireBetweenBlockEntity;
import com.telsatix.moderntrainparts.content.wire.WireBlockEntity;
import com.telsatix.moderntrainparts.content.wire.WireEntityRenderer;
import com.tterrag.registrate.util.entry.BlockEntityEntry;

public class MTPBlockEntitiesinit {
    public static final BlockEntityEntry<WireBlockEntity> WIRE_BLOCK_ENTITY = REGISTRATE.blockEntity("wire_block", WireBlockEntity::new)
            .validBlock(MTPBlockinit.WIRE_BLOCK).renderer(() -> WireEntityRenderer::new).register();
    public static final BlockEntityEntry<WireBetweenBlockEntity> WIRE_BETWEEN_ENTITY = REGISTRATE.blockEntity("wire_between_block", WireBetweenBlockEntity::new)
            .validBlock(MTPBlockinit.WIRE_BETWEEN_BLOCK).register();

    public static void register() {
    }
}
