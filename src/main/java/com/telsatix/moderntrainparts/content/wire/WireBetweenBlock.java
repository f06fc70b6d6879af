/*
 * Filler block placed along a wire's path. It uses no baked block model and gives the wire
 * connector item on pick-block. When a player breaks it, it reads the wire start recorded in its
 * block entity and destroys that start block too, dropping items only outside creative mode.
 * Removal is routed through Create's IBE helper so the block entity's own cleanup runs.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPIteminit;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class WireBetweenBlock extends Block implements IBE<WireBetweenBlockEntity>{
    public WireBetweenBlock(Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        return new ItemStack(MTPIteminit.WIRE_CONNECTOR_ITEM.get());
    }

    @Override
    public void m_5707_(Level pLevel, BlockPos pPos, BlockState pState, Player pPlayer) {
        // The start is null when there is no entity or the entity was never set. Either case skips
        // the cascade and breaks only this block.
        WireBetweenBlockEntity be = getBlockEntity(pLevel, pPos);
        BlockPos startPos = null;
        if (be != null) startPos = be.getWireBlockStart();
        if (startPos != null) pLevel.m_46961_(startPos, ! pPlayer.m_7500_());
        super.m_5707_(pLevel, pPos, pState, pPlayer);
    }

    @Override
    public Class<WireBetweenBlockEntity> getBlockEntityClass() {
        return WireBetweenBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends WireBetweenBlockEntity> getBlockEntityType() {
        return MTPBlockEntitiesinit.WIRE_BETWEEN_ENTITY.get();
    }

    /**
     * Matches only the filler block; WireBlock.isWireBlock also accepts the start block.
     */
    public static boolean isWireBetweenBlock(BlockState pState){
        return MTPBlockinit.WIRE_BETWEEN_BLOCK.has(pState);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        IBE.onRemove(state,worldIn,pos,newState);
    }

}
