// Stand-in for Create's FakeTrackBlock: the invisible block laid along a curved track
// (create:fake_track in the example host), holding a FakeTrackBlockEntity.
package com.simibubi.create.content.trains.track;

import com.simibubi.create.foundation.block.IBE;
import java.util.Set;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class FakeTrackBlock extends Block implements IBE<FakeTrackBlockEntity> {
    private final BlockEntityType<FakeTrackBlockEntity> type =
            new BlockEntityType<>((pos, state) -> new FakeTrackBlockEntity(this.type, pos, state), Set.of(this));

    public FakeTrackBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<FakeTrackBlockEntity> getBlockEntityClass() { return FakeTrackBlockEntity.class; }

    @Override
    public BlockEntityType<? extends FakeTrackBlockEntity> getBlockEntityType() { return type; }
}
