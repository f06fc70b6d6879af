/*
 * Builds a three-by-three wall of container pieces that is placed, re-laid and broken as one unit.
 * A new piece is only allowed when canPlaceAroundPos finds room for a wall, and it arrives marked
 * NONE. onPlace then turns that NONE piece into nine positioned pieces around the centre chosen by
 * placeCenter. Breaking any piece goes through findCenter to reach the CENTER piece, then clears
 * the centre and its eight neighbours. The wrench writes a fresh NONE piece under the centre,
 * which re-runs the same layout with a new facing, and every piece keeps facing, POSITION and
 * COLOR in its own block state.
 */
package com.telsatix.moderntrainparts.content.containers;

import com.telsatix.moderntrainparts.enums.ContainerColors;
import com.telsatix.moderntrainparts.enums.Container_Position;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPIteminit;
import com.simibubi.create.content.contraptions.glue.SuperGlueEntity;
import com.simibubi.create.content.equipment.wrench.IWrenchable;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Each piece's POSITION names its cell in the wall, as placeSides lays them out. On the Z axis,
 * LEFT cells sit east of the centre and RIGHT cells west. On the X axis, LEFT cells sit south and
 * RIGHT cells north.
 */
public class ContainerBlock extends HorizontalDirectionalBlock implements IWrenchable {
    /**
     * NONE marks a piece that is not yet part of a laid-out wall. onPlace only starts a layout
     * from that value, and isAir treats such a piece as free space.
     */
    public static final EnumProperty<Container_Position> POSITION = EnumProperty.m_61587_("position", Container_Position.class);
    /**
     * Sixteen values, 0 to 15. getContainerFromColor turns the value into the item that is dropped
     * or picked.
     */
    public static final IntegerProperty COLOR = IntegerProperty.m_61631_("color", 0, 15);

    public ContainerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // New pieces default to facing north with colour 1. getStateForPlacement replaces the
        // colour with orange when a piece is placed.
        this.m_49959_(this.m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(COLOR, 1));
    }

    /**
     * Both getters return the same wall default state, so the prev flag of changeBlockState yields
     * the same state either way.
     */
    public BlockState getNextBlockDefaultState() { return MTPBlockinit.CONTAINER_WALL.getDefaultState(); }

    public BlockState getPrevBlockDefaultState() { return MTPBlockinit.CONTAINER_WALL.getDefaultState(); }

    /**
     * Writes a NONE piece one block under the given centre, over its BOTTOM_CENTER piece. Because
     * the state changes, onPlace runs for that spot and re-lays the wall. While the old pieces are
     * still there, placeCenter fails both of its checks, since the old CENTER and BOTTOM_LEFT
     * cells are not free, and falls back to the spot above. The wall is therefore rebuilt around
     * the same centre with the new facing and colour.
     */
    public void changeBlockState(UseOnContext ctx, BlockPos pos, Direction direction, Integer color, Boolean prev) {
        if (!prev)
            ctx.m_43725_().m_46597_(pos.m_7495_(),
                    (getNextBlockDefaultState().m_61124_(f_54117_, direction)).m_61124_(COLOR, color).m_61124_(POSITION, Container_Position.NONE));
        else
            ctx.m_43725_().m_46597_(pos.m_7495_(),
                    (getPrevBlockDefaultState().m_61124_(f_54117_, direction)).m_61124_(COLOR, color).m_61124_(POSITION, Container_Position.NONE));
    }

    @Override
    public InteractionResult onWrenched(BlockState state, UseOnContext context) {
        try {
            Direction facing = state.m_61143_(f_54117_);
            Direction.Axis axis = facing.m_122434_();
            BlockPos center = findCenter(context.m_43725_(), axis, context.m_8083_());
            Integer color = state.m_61143_(COLOR);

            if (axis == context.m_8125_().m_122424_().m_122434_())
                changeBlockState(context, center, context.m_8125_().m_122424_(), color, false);
            else changeBlockState(context, center, facing, color, false);

            return InteractionResult.SUCCESS;
        } catch (Exception err) {
            System.out.println("NOT FOUND CENTER");
            return InteractionResult.PASS;
        }
    }

    @Override
    public InteractionResult onSneakWrenched(BlockState state, UseOnContext context) {
        try {
            Direction facing = state.m_61143_(f_54117_);
            Direction.Axis axis = facing.m_122434_();
            BlockPos center = findCenter(context.m_43725_(), axis, context.m_8083_());
            Integer color = state.m_61143_(COLOR);

            if (axis == context.m_8125_().m_122424_().m_122434_())
                changeBlockState(context, center, context.m_8125_().m_122424_(), color, true);
            else changeBlockState(context, center, facing, color, true);

            return InteractionResult.SUCCESS;
        } catch (Exception err) {
            System.out.println("NOT FOUND CENTER");
            return InteractionResult.PASS;
        }
    }

    /**
     * Registers facing, POSITION and COLOR so every state of this block carries all three. The
     * property reads throughout this class rely on that.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(f_54117_, POSITION, COLOR);
        super.m_7926_(pBuilder);
    }

    /**
     * Pistons cannot push any piece, so a wall cannot be split by moving single cells.
     */
    public PushReaction m_5537_(BlockState pState) { return PushReaction.BLOCK; }

    /**
     * Checks whether a wall centred on center fits, stopping at the first failure. First the
     * centre column must be free by isAir. Next, no entity other than a SuperGlueEntity may
     * overlap the wall's box. Last, the six side cells must be free: east and west for the Z axis,
     * north and south for the X axis.
     */
    private boolean canPlaceAroundPos(Level lvl, BlockPos center, Direction.Axis axis) {
        if (isAir(lvl, center) && isAir(lvl, center.m_7494_()) && isAir(lvl, center.m_7495_())) {
            BlockPos below_center = center.m_7495_();
            BlockPos above_center = center.m_7494_();

            if (axis.equals(Direction.Axis.Z)) {
                // For a Z-facing wall the box is wide on x and thin on z. With a centre at x=10
                // and z=5, it spans x 9.1 to 11.9 and z 5.1 to 5.9, and runs from 0.1 above the
                // bottom of the bottom row to 0.1 below the top of the top row.
                for (Entity entity: lvl.m_45933_(null,
                        new AABB(below_center.m_123341_() - 0.9f, below_center.m_123342_() + 0.1f, below_center.m_123343_() + 0.1f,
                                above_center.m_123341_() + 1.9f, above_center.m_123342_() + 0.9f, above_center.m_123343_() + 0.9f))) {
                    // A SuperGlueEntity never blocks placement, while any other entity does.
                    if(!(entity instanceof SuperGlueEntity)) return false;
                }

                return isAir(lvl, center.m_142126_()) && isAir(lvl, center.m_142125_()) &&
                        isAir(lvl, above_center.m_142126_()) && isAir(lvl, above_center.m_142125_()) &&
                        isAir(lvl, below_center.m_142126_()) && isAir(lvl, below_center.m_142125_());
            }
            else {
                // Mirror of the Z box with x and z swapped. With a centre at x=10 and z=5, it
                // spans x 10.1 to 10.9 and z 4.1 to 6.9.
                for (Entity entity: lvl.m_45933_(null,
                        new AABB(below_center.m_123341_() + 0.1f, below_center.m_123342_() + 0.1f, below_center.m_123343_() - 0.9f,
                                above_center.m_123341_() + 0.9f, above_center.m_123342_() + 0.9f, above_center.m_123343_() + 1.9f))) {
                    if(!(entity instanceof SuperGlueEntity)) return false;
                }

                return isAir(lvl, center.m_142128_()) && isAir(lvl, center.m_142127_()) &&
                        isAir(lvl, above_center.m_142128_()) && isAir(lvl, above_center.m_142127_()) &&
                        isAir(lvl, below_center.m_142128_()) && isAir(lvl, below_center.m_142127_());
            }
        }
        // Reached when any cell of the centre column is occupied.
        return false;
    }

    @Nullable
    public BlockState getStateForPlacement(Level lvl, BlockPos pos, Direction direction) {
        Direction.Axis directionAxis = direction.m_122434_();

        BlockState curBlockState = lvl.m_8055_(pos);
        Block curBlock = curBlockState.m_60734_();
        // Only a spot that is not a container piece, or that holds a NONE piece, gets a new state.
        if (!(curBlock instanceof ContainerBlock) || (curBlockState.m_61143_(POSITION) == Container_Position.NONE)) {
            BlockState returnValue = m_49966_().m_61124_(f_54117_, direction).m_61124_(POSITION, Container_Position.NONE)
                    .m_61124_(COLOR, ContainerColors.ORANGE.get());
            // These three centres are the ones placeCenter tries, so onPlace lands on a centre
            // that passed here.
            if (!canPlaceAroundPos(lvl, pos, directionAxis) &&
                    !canPlaceAroundPos(lvl, pos.m_7495_(), directionAxis) &&
                    !canPlaceAroundPos(lvl, pos.m_7494_(), directionAxis)) {

                // The block one step from pos in the player's horizontal facing, which is the
                // piece the new one was set against.
                BlockState placedOnBlockState = lvl.m_8055_(pos.m_142300_(direction));
                Block placedOnBlock = placedOnBlockState.m_60734_();

                if (placedOnBlock instanceof ContainerBlock) {

                    Direction placedOnDirection = placedOnBlockState.m_61143_(f_54117_);
                    Container_Position placedOnPosition = placedOnBlockState.m_61143_(POSITION);
                    // Walls on crossing axes are never joined.
                    if (placedOnDirection.m_122434_() == directionAxis) {

                        // Example on the Z axis: take an old centre at (10,64,5) and a player
                        // facing north. pos is (11,65,6), in front of the TOP_LEFT piece at
                        // (11,65,5). Moving west and down gives (10,64,6), straight in front of
                        // the old centre. Each case steps back toward the centre column in the
                        // same way.
                        if (directionAxis.equals(Direction.Axis.Z)) {
                            // Arrow cases do not fall through, so each kind of side piece tries
                            // exactly one centre.
                            switch (placedOnPosition) {
                                case TOP_LEFT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142125_().m_7495_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                                case CENTER_LEFT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142125_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                                case BOTTOM_LEFT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142125_().m_7494_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                                case TOP_RIGHT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142126_().m_7495_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                                case CENTER_RIGHT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142126_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                                case BOTTOM_RIGHT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142126_().m_7494_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                            }
                        } else {
                            // On the X axis LEFT cells lie south of the centre, so their cases
                            // step north, while RIGHT cases step south.
                            switch (placedOnPosition) {
                                case TOP_LEFT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142127_().m_7495_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                                case CENTER_LEFT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142127_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                                case BOTTOM_LEFT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142127_().m_7494_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                                case TOP_RIGHT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142128_().m_7495_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                                case CENTER_RIGHT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142128_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                                case BOTTOM_RIGHT -> {
                                    if (canPlaceAroundPos(lvl, pos.m_142128_().m_7494_(), directionAxis)) {
                                        return returnValue;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else return returnValue;
            // Reached only when no candidate fitted.
            return null;
        }
        // An already laid-out piece keeps its state unchanged.
        return curBlockState;
    }

    /**
     * Picks a centre position for a wall placed at pos, using the same neighbour logic as
     * getStateForPlacement but returning a position. A centre-column piece ahead moves the centre
     * to that piece's height offset, whatever the piece's axis. A side piece on the same axis
     * moves it toward that wall's centre column. Otherwise it tries below, then above, and finally
     * returns pos without checking it.
     */
    public BlockPos getPosForPlacement(Level lvl, BlockPos pos, Direction direction) {
        Direction.Axis directionAxis = direction.m_122434_();
        BlockState placedOnBlockState = lvl.m_8055_(pos.m_142300_(direction));
        Block placedOnBlock = placedOnBlockState.m_60734_();

        if (placedOnBlock instanceof ContainerBlock) {
            Direction placedOnDirection = placedOnBlockState.m_61143_(f_54117_);
            Container_Position placedOnPosition = placedOnBlockState.m_61143_(POSITION);

            // Example: the piece ahead is TOP_CENTER at height 65 with its centre at 64. pos at
            // height 65 moves down to 64 when a wall fits there.
            switch (placedOnPosition) {
                case TOP_CENTER -> {
                    if (canPlaceAroundPos(lvl, pos.m_7495_(), directionAxis)) return pos.m_7495_();
                }
                case CENTER -> {
                    if (canPlaceAroundPos(lvl, pos, directionAxis)) return pos;
                }
                case BOTTOM_CENTER -> {
                    if (canPlaceAroundPos(lvl, pos.m_7494_(), directionAxis)) return pos.m_7494_();
                }
            }

            // Side pieces only shift the centre when their wall shares the new wall's axis.
            if (placedOnDirection.m_122434_() == directionAxis) {

                if (directionAxis.equals(Direction.Axis.Z)) {
                    switch (placedOnPosition) {
                        case TOP_LEFT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142125_().m_7495_(), directionAxis))
                                return pos.m_142125_().m_7495_();
                        }
                        case CENTER_LEFT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142125_(), directionAxis))
                                return pos.m_142125_();
                        }
                        case BOTTOM_LEFT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142125_().m_7494_(), directionAxis))
                                return pos.m_142125_().m_7494_();
                        }
                        case TOP_RIGHT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142126_().m_7495_(), directionAxis))
                                return pos.m_142126_().m_7495_();
                        }
                        case CENTER_RIGHT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142126_(), directionAxis))
                                return pos.m_142126_();
                        }
                        case BOTTOM_RIGHT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142126_().m_7494_(), directionAxis))
                                return pos.m_142126_().m_7494_();
                        }
                    }
                } else {
                    switch (placedOnPosition) {
                        case TOP_LEFT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142127_().m_7495_(), directionAxis))
                                return pos.m_142127_().m_7495_();
                        }
                        case CENTER_LEFT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142127_(), directionAxis))
                                return pos.m_142127_();
                        }
                        case BOTTOM_LEFT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142127_().m_7494_(), directionAxis))
                                return pos.m_142127_().m_7494_();
                        }
                        case TOP_RIGHT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142128_().m_7495_(), directionAxis))
                                return pos.m_142128_().m_7495_();
                        }
                        case CENTER_RIGHT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142128_(), directionAxis))
                                return pos.m_142128_();
                        }
                        case BOTTOM_RIGHT -> {
                            if (canPlaceAroundPos(lvl, pos.m_142128_().m_7494_(), directionAxis))
                                return pos.m_142128_().m_7494_();
                        }
                    }
                }
            }
        }
        // Unlike placeCenter, this fallback tries below before above and returns pos unchecked.
        if (canPlaceAroundPos(lvl, pos.m_7495_(), directionAxis)) return pos.m_7495_();
        else if (canPlaceAroundPos(lvl, pos.m_7494_(), directionAxis)) return pos.m_7494_();
        return pos;
    }

    /**
     * Reads the level, clicked position and player facing from the context.
     */
    public BlockPos getPosForPlacement(BlockPlaceContext ctx) {
        return getPosForPlacement(ctx.m_43725_(), ctx.m_8083_(), ctx.m_8125_());
    }
    @Nullable
    public BlockState m_5573_(BlockPlaceContext ctx) {
        return getStateForPlacement(ctx.m_43725_(), ctx.m_8083_(), ctx.m_8125_());
    }
    /**
     * Returns the given spot if a wall fits there, otherwise the block below if it fits, otherwise
     * the block above without checking it. The opposite of a direction shares its axis, so the
     * axis used is the facing's own.
     */
    private BlockPos placeCenter(Level lvl, BlockPos centerPos, Direction direction){
        if (canPlaceAroundPos(lvl, centerPos, direction.m_122424_().m_122434_())) return centerPos;
        else if (canPlaceAroundPos(lvl, centerPos.m_7495_(), direction.m_122424_().m_122434_())){
            return centerPos.m_7495_();
        }
        else return centerPos.m_7494_();
    }

    /**
     * Writes the six side pieces around a centre, copying facing and colour from state and
     * changing only POSITION.
     */
    public void placeSides(Level lvl, BlockState state, BlockPos pos, Direction facing) {
        if (facing.m_122434_() == Direction.Axis.Z) {
            BlockPos posE = pos.m_142126_();
            BlockPos posW = pos.m_142125_();

            lvl.m_46597_(posE, state.m_61124_(POSITION, Container_Position.CENTER_LEFT));
            lvl.m_46597_(posW, state.m_61124_(POSITION, Container_Position.CENTER_RIGHT));

            lvl.m_46597_(posE.m_7494_(), state.m_61124_(POSITION, Container_Position.TOP_LEFT));
            lvl.m_46597_(posW.m_7494_(), state.m_61124_(POSITION, Container_Position.TOP_RIGHT));

            lvl.m_46597_(posE.m_7495_(), state.m_61124_(POSITION, Container_Position.BOTTOM_LEFT));
            lvl.m_46597_(posW.m_7495_(), state.m_61124_(POSITION, Container_Position.BOTTOM_RIGHT));

        } else if (facing.m_122434_() == Direction.Axis.X) {
            BlockPos posS = pos.m_142128_();
            BlockPos posN = pos.m_142127_();

            lvl.m_46597_(posS, state.m_61124_(POSITION, Container_Position.CENTER_LEFT));
            lvl.m_46597_(posN, state.m_61124_(POSITION, Container_Position.CENTER_RIGHT));

            lvl.m_46597_(posS.m_7494_(), state.m_61124_(POSITION, Container_Position.TOP_LEFT));
            lvl.m_46597_(posN.m_7494_(), state.m_61124_(POSITION, Container_Position.TOP_RIGHT));

            lvl.m_46597_(posS.m_7495_(), state.m_61124_(POSITION, Container_Position.BOTTOM_LEFT));
            lvl.m_46597_(posN.m_7495_(), state.m_61124_(POSITION, Container_Position.BOTTOM_RIGHT));
        }
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        Direction direction = state.m_61143_(f_54117_);

        if (state.m_61143_(POSITION) == Container_Position.NONE) {
            BlockPos centerPos = placeCenter(level, pos, direction);
            placeCenterRow(level, centerPos, state);
            placeSides(level, state, centerPos, direction);
        }
        super.m_6807_(state, level, pos, oldState, isMoving);
    }

    /**
     * Writes the centre column with facing and colour taken from state. findCenter later looks for
     * the CENTER piece written here.
     */
    public void placeCenterRow(Level lvl, BlockPos pos, BlockState state) {
        lvl.m_46597_(pos, state.m_61124_(POSITION, Container_Position.CENTER));
        lvl.m_46597_(pos.m_7494_(), state.m_61124_(POSITION, Container_Position.TOP_CENTER));
        lvl.m_46597_(pos.m_7495_(), state.m_61124_(POSITION, Container_Position.BOTTOM_CENTER));
    }
    public boolean isCenterContainer(Level lvl, BlockPos pos){
        // The type check runs first, so POSITION is only read from states that have it.
        return isContainer(lvl, pos) && lvl.m_8055_(pos).m_61143_(POSITION) == Container_Position.CENTER;
    }
    /**
     * Searches up to nine spots for the CENTER piece. It checks pos and the cells above and below
     * it first. Then it checks the two side columns for the axis, north and south on X and west
     * and east otherwise, at three heights. Every cell of an intact wall is within one step of its
     * centre, so the search reaches it from any piece. A checked Exception signals failure, and
     * callers catch it.
     */
    public BlockPos findCenter(Level lvl, Direction.Axis directionAxis, BlockPos pos) throws Exception {
        if(isCenterContainer(lvl, pos)) return pos;

        else if(isCenterContainer(lvl, pos.m_7494_())) return pos.m_7494_();
        else if(isCenterContainer(lvl, pos.m_7495_())) return pos.m_7495_();

        if (directionAxis == Direction.Axis.X) {
            if(isCenterContainer(lvl, pos.m_142127_())) return pos.m_142127_();
            else if(isCenterContainer(lvl, pos.m_142128_())) return pos.m_142128_();
            else if(isCenterContainer(lvl, pos.m_7495_().m_142127_())) return pos.m_7495_().m_142127_();
            else if(isCenterContainer(lvl, pos.m_7495_().m_142128_())) return pos.m_7495_().m_142128_();
            else if(isCenterContainer(lvl, pos.m_7494_().m_142127_())) return pos.m_7494_().m_142127_();
            else if(isCenterContainer(lvl, pos.m_7494_().m_142128_())) return pos.m_7494_().m_142128_();
        } else {
            if(isCenterContainer(lvl, pos.m_142125_())) return pos.m_142125_();
            else if(isCenterContainer(lvl, pos.m_142126_())) return pos.m_142126_();
            else if(isCenterContainer(lvl, pos.m_7494_().m_142125_())) return pos.m_7494_().m_142125_();
            else if(isCenterContainer(lvl, pos.m_7494_().m_142126_())) return pos.m_7494_().m_142126_();
            else if(isCenterContainer(lvl, pos.m_7495_().m_142125_())) return pos.m_7495_().m_142125_();
            else if(isCenterContainer(lvl, pos.m_7495_().m_142126_())) return pos.m_7495_().m_142126_();
        }
        throw new Exception("Center not found! position checked from " + pos + " with direction " + directionAxis);
    }

    /**
     * Tears down the whole wall from any of its pieces. Outside creative it drops one container
     * item at the centre coordinates, chosen by the colour of the piece at pos. It then destroys
     * the centre and the eight cells around it. Any exception, including a missing centre, is
     * printed and reported as false.
     */
    public boolean findAndRemoveCenter(Level lvl, Direction.Axis directionAxis, BlockPos pos, Player plr) {
        try {
            BlockPos center = findCenter(lvl, directionAxis, pos);

            // m_7500_ is checked on the player so that a creative player gets no item.
            if (!plr.m_7500_())
                Containers.m_18992_(lvl, center.m_123341_(), center.m_123342_(), center.m_123343_(),
                        new ItemStack(
                                MTPIteminit.getContainerFromColor(lvl.m_8055_(pos).m_61143_(COLOR))
                        ));

            removeBlockWithParticles(lvl, plr, center);
            removeSides(lvl, directionAxis, center, plr);

            return true;
        } catch (Exception err) {
            System.out.println(err);
            return false;
        }
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        findAndRemoveCenter(level, state.m_61143_(f_54117_).m_122434_(), pos, player);
        super.m_5707_(level, pos, state, player);
    }

    /**
     * The state at pos must be a container piece, because COLOR is read from it. m_142387_ runs
     * with that state, then the block is destroyed with the drop flag set.
     */
    public void removeBlockWithParticles(Level lvl, Player plr, BlockPos pos) {
        BlockState state = lvl.m_8055_(pos);

        Integer color = state.m_61143_(COLOR);
        m_142387_(lvl, plr, pos, state);
        lvl.m_46961_(pos, true);
    }
    /**
     * Destroys the eight cells around the centre. It removes the cells above and below the centre,
     * the two side cells for the axis, and the cells above and below each side cell. Side cells
     * are north and south on X and east and west otherwise, covering every cell placeSides wrote.
     */
    public void removeSides(Level level, Direction.Axis axis, BlockPos pos, Player plr) {

        BlockPos posL, posR;
        if (axis == Direction.Axis.X) {
            posL = pos.m_142127_();
            posR = pos.m_142128_();
        } else {
            posL = pos.m_142126_();
            posR = pos.m_142125_();
        }

        removeBlockWithParticles(level, plr, pos.m_7494_());
        removeBlockWithParticles(level, plr, pos.m_7495_());
        removeBlockWithParticles(level, plr, posL);
        removeBlockWithParticles(level, plr, posR);
        removeBlockWithParticles(level, plr, posL.m_7495_());
        removeBlockWithParticles(level, plr, posR.m_7495_());
        removeBlockWithParticles(level, plr, posL.m_7494_());
        removeBlockWithParticles(level, plr, posR.m_7494_());
    }

    /**
     * Checks only the block type at pos, so a piece counts whatever its POSITION.
     */
    public boolean isContainer(Level lvl, BlockPos pos) {
        Block block = lvl.m_8055_(pos).m_60734_();
        return block instanceof ContainerBlock;
    }
    /**
     * A NONE piece is the one just placed and not laid out yet, so it counts as free: placeCenter
     * then finds the same centre that getStateForPlacement checked before the piece was set.
     */
    public boolean isAir(Level lvl, BlockPos pos) {
        BlockState state = lvl.m_8055_(pos);
        return state.m_60767_().m_76336_() || (state.m_60734_() instanceof ContainerBlock && state.m_61143_(POSITION) == Container_Position.NONE);
    }
    /**
     * This variant has only the material check, so a NONE piece counts as occupied here.
     */
    public boolean isAir(BlockPlaceContext ctx, BlockPos pos) {
        Level lvl = ctx.m_43725_();
        return lvl.m_8055_(pos).m_60767_().m_76336_();
    }

    @Override
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) { super.m_6256_(state, level, pos, player); }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    /**
     * Checks against the registered wall block rather than the Java type.
     */
    public static boolean isContainer(BlockState state) { return MTPBlockinit.CONTAINER_WALL.has(state); }
    /**
     * Returns null for a non-container state, so callers must check before using the axis.
     */
    public static Direction.Axis getContainerBlockAxis(BlockState state) {
        if (!isContainer(state)) return null;
        else return state.m_61143_(f_54117_).m_122434_();
    }

    @Override
    public void m_6786_(LevelAccessor pLevel, BlockPos pPos, BlockState pState) {
        super.m_6786_(pLevel, pPos, pState);
    }

    /**
     * Pick-block gives the container item for the piece's colour, the same item
     * findAndRemoveCenter drops.
     */
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(MTPIteminit.getContainerFromColor(state.m_61143_(COLOR)));
    }
}
