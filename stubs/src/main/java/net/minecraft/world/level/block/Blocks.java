// Stand-in for Minecraft's Blocks: the two vanilla blocks the example host offers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;

public class Blocks {
    public static final Block AIR = new AirBlock(Properties.of(Material.AIR));
    public static final Block STONE = new Block(Properties.of(Material.STONE));
}
