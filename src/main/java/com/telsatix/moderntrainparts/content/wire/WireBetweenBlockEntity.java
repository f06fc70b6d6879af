/*
 * Holds, for one filler block, the position of the wire start block it belongs to, plus a flag
 * saying it was set, and persists both in NBT. createWire sets the position once. The block reads
 * it when a player breaks the filler, and destroy breaks that start block with drops.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class WireBetweenBlockEntity extends SmartBlockEntity {
    private BlockPos wireBlockStart;
    private boolean initialized = false;

    public WireBetweenBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }
    @Override
    protected void write(CompoundTag compound, boolean clientPacket) {
        compound.m_128365_("pos", NbtUtils.m_129224_(wireBlockStart));
        compound.m_128379_("initialized", initialized);
        super.write(compound, clientPacket);
    }

    @Override
    protected void read(CompoundTag compound, boolean clientPacket) {
        wireBlockStart = NbtUtils.m_129239_(compound.m_128469_("pos"));
        initialized = compound.m_128471_("initialized");
        super.read(compound, clientPacket);
    }
    /**
     * createWire calls this only while isInitialized is false, so the first wire to pass through
     * keeps ownership of the filler.
     */
    public void setWireBlockStart(BlockPos pPos){
        initialized = true;
        wireBlockStart = pPos;
    }

    /**
     * Null until setWireBlockStart runs.
     */
    public BlockPos getWireBlockStart(){
        return wireBlockStart;
    }

    public boolean isInitialized(){
        return initialized;
    }

    @Override
    public void destroy() {
        f_58857_.m_46961_(getWireBlockStart(),true);
    }
}
