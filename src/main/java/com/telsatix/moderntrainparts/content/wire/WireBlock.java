/*
 * Start block of a wire. It carries a horizontal FACING that createWire sets from the wire's
 * heading, and its block entity stores the wire's geometry. The outline shrinks toward the side
 * the wire runs, pick-block gives the connector item, and removal goes through IBE so the entity's
 * destroy clears the filler blocks. The static helpers here are shared with the connector item.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPIteminit;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class WireBlock extends Block implements IBE<WireBlockEntity>{

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public WireBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<WireBlockEntity> getBlockEntityClass() {
        return WireBlockEntity.class;
    }

    /**
     * FACING must be registered here, or createWire's setValue of FACING on the default state
     * fails.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
        super.m_7926_(pBuilder);
    }

    @Override
    public @NotNull VoxelShape m_5940_(BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        // Each horizontal case keeps a box 0.625 deep against one side. For example, EAST spans x
        // from 0.375 to 1 across the full height and z; any other value gets a full cube.
        VoxelShape shape;
        switch (pState.m_61143_(FACING)) {
            case WEST:
                shape = Shapes.m_83048_(0.0, 0.0, 0,0.625, 1.0, 1.0);
                break;
            case EAST:
                shape = Shapes.m_83048_(0.375, 0.0, 0, 1, 1.0, 1.0);
                break;
            case NORTH:
                shape = Shapes.m_83048_(0.0, 0.0, 0, 1, 1, 0.625);
                break;
            case SOUTH:
                shape = Shapes.m_83048_(0.0, 0.0, 0.375, 1, 1, 1);
                break;
            default:
                shape = Shapes.m_83144_();
                break;
        }
        return shape;
    }

    @Override
    public BlockEntityType<? extends WireBlockEntity> getBlockEntityType() {
        return MTPBlockEntitiesinit.WIRE_BLOCK_ENTITY.get();
    }

    /**
     * With animated entity rendering no baked block model is used, so drawing is left to a block
     * entity renderer.
     */
    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        return new ItemStack(MTPIteminit.WIRE_CONNECTOR_ITEM.get());
    }


    /**
     * 45 degrees in radians, used as the sector boundaries when the connector maps a heading angle
     * to a direction.
     */
    public static double PI4 = (Math.PI/4);

    /**
     * True for both the start block and the filler blocks, so path checks treat either one as part
     * of a wire.
     */
    public static boolean isWireBlock(BlockState pState){
        return MTPBlockinit.WIRE_BLOCK.has(pState) || MTPBlockinit.WIRE_BETWEEN_BLOCK.has(pState);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        IBE.onRemove(state,worldIn,pos,newState);
    }
}
