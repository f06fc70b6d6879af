// Stand-in for Registrate's BlockEntry.
package com.tterrag.registrate.util.entry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntry<T extends Block> extends RegistryEntry<T> {
    public BlockEntry(T block) {
        super(block);
    }

    public boolean has(BlockState state) { return state.m_60734_() == get(); }

    public BlockState getDefaultState() { return get().m_49966_(); }
}
