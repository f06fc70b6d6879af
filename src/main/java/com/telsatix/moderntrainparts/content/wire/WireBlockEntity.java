/*
 * Stores a wire's geometry on its start block: length, horizontal and vertical angles in radians,
 * a small random value, and the end as an offset from this block. All of these are written to and
 * read from NBT. createWire fills them through the setters. On destroy the entity retraces the
 * same line to remove the filler blocks that name this block as their start.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class WireBlockEntity extends SmartBlockEntity {

    float length = 1f;
    float horizontal_orientation = 0;
    float vertical_orientation = 0;
    /**
     * Drawn once per entity in [0, 0.01) and saved, so a reload or sync keeps the same value.
     */
    double randomOffsety = (Math.random()/100);
    // Offset from this block to the wire's end
    BlockPos end_position = BlockPos.f_121853_;
    public WireBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    void setLength(float length){
        this.length = length;
    }
    void setHorizontalOrientation(float orientation){
        this.horizontal_orientation = orientation;
    }
    void setVerticalOrientation(float orientation){
        this.vertical_orientation = orientation;
    }
    float getLength(){
        return this.length;
    }
    float getHorizontalOrientation(){
        return this.horizontal_orientation;
    }
    float getVerticalOrientation(){
        return this.vertical_orientation;
    }
    @Override
    protected void write(CompoundTag compound, boolean clientPacket) {
        compound.m_128350_("Length", this.length);
        compound.m_128350_("HorizontalOrientation" , this.horizontal_orientation);
        compound.m_128350_("VerticalOrientation" , this.vertical_orientation);
        compound.m_128365_("EndPos" , NbtUtils.m_129224_(end_position));
        compound.m_128347_("randomOffsety" , this.randomOffsety);
        super.write(compound, clientPacket);
    }

    @Override
    protected void read(CompoundTag compound, boolean clientPacket) {
        this.length = compound.m_128457_("Length");
        this.horizontal_orientation = compound.m_128457_("HorizontalOrientation" );
        this.vertical_orientation = compound.m_128457_("VerticalOrientation" );
        this.end_position = NbtUtils.m_129239_(compound.m_128469_("EndPos"));
        this.randomOffsety = compound.m_128459_("randomOffsety");
        super.read(compound, clientPacket);
    }
    @Override
    public void destroy() {
        // end_position is relative, so it is added to this block's position to get the absolute
        // end.
        BlockPos end = end_position.m_141952_(m_58899_());
        BlockPos start = m_58899_();
        int limit = 1000;
        // Uses the same sampling as createWire. Steps of 0.25/length give about four samples per
        // block, so length 8 gives 32, and limit caps the loop at 1000; a length of 0 gives an
        // infinite step and one sample. enlarge moves each coordinate half a block away from zero,
        // so the truncating int cast returns the original block at t = 0: 3 becomes 3.5 then 3,
        // and -3 becomes -3.5 then -3.
        for(double t = 0; t < 1 && limit-- > 0; t += 0.25/this.length){
            BlockPos pos = new BlockPos((int)Mth.m_14139_(t, WireConnectorItem.enlarge(start.m_123341_()), WireConnectorItem.enlarge(end.m_123341_())),
                    (int)Mth.m_14139_(t, WireConnectorItem.enlarge(start.m_123342_()), WireConnectorItem.enlarge(end.m_123342_())),
                    (int)Mth.m_14139_(t, WireConnectorItem.enlarge(start.m_123343_()), WireConnectorItem.enlarge(end.m_123343_())));
            BlockState blockState = f_58857_.m_8055_(pos);
            if(WireBetweenBlock.isWireBetweenBlock(blockState)){
                // Only fillers whose recorded start equals this block are removed, without drops,
                // so fillers owned by other wires stay.
                if (f_58857_.m_7702_(pos) instanceof WireBetweenBlockEntity wbe)
                    if (wbe.getWireBlockStart().equals(m_58899_())) f_58857_.m_46961_(pos, false);
            }
        }
        super.destroy();
    }
}
