// Stand-in for Minecraft's BlockParticleOption: the break particles of a block state.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(BlockState state) implements ParticleOptions {
    @Override
    public String toString() {
        return "break(" + state.blockId() + ")";
    }
}
