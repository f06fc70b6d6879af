// Stand-in for Create's SmartBlockEntity: its saving and loading go through write and read.
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends BlockEntity {
    public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        // The list is dropped; Create's keeps and ticks the behaviours.
        addBehaviours(new ArrayList<>());
    }

    public abstract void addBehaviours(List<BlockEntityBehaviour> behaviours);

    protected void write(CompoundTag compound, boolean clientPacket) {}

    protected void read(CompoundTag compound, boolean clientPacket) {}

    /**
     * Does nothing; Create's destroys each behaviour.
     */
    public void destroy() {}

    public CompoundTag save() {
        CompoundTag compound = new CompoundTag();
        write(compound, false);
        return compound;
    }

    public void load(CompoundTag compound) { read(compound, false); }
}
