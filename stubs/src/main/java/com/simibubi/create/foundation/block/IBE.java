// Stand-in for Create's IBE: a block with a block entity of a known class and type.
package com.simibubi.create.foundation.block;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public interface IBE<T extends BlockEntity> {
    Class<T> getBlockEntityClass();

    BlockEntityType<? extends T> getBlockEntityType();

    default T getBlockEntity(BlockGetter level, BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);
        return getBlockEntityClass().isInstance(blockEntity) ? getBlockEntityClass().cast(blockEntity) : null;
    }

    /** When the block changes, the old block entity is destroyed and removed. */
    static void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState) {
        if (state.m_60734_() == newState.m_60734_()) return;
        if (level.m_7702_(pos) instanceof SmartBlockEntity blockEntity) blockEntity.destroy();
        level.removeBlockEntity(pos);
    }
}
