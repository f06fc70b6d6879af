// Stand-in for Create's FakeTrackBlockEntity.
package com.simibubi.create.content.trains.track;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Empty; Create's removes its block unless kept alive.
 */
public class FakeTrackBlockEntity extends BlockEntity {
    public FakeTrackBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
