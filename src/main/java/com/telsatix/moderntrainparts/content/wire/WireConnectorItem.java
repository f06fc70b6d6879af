/*
 * Item that links two clicked blocks with a wire. The first click stores the clicked position,
 * face and a track flag in the stack's FirstPulley tag. The second click turns both clicks into
 * endpoints with getCorrectPos and checks the path with canConnect. If the check passes,
 * createWire places a WireBlock at the start plus WireBetweenBlock fillers along the line. Length
 * limits come from the server config and the track height from the common config.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.telsatix.moderntrainparts.config.ModernTrainPartsCommonConfig;
import com.telsatix.moderntrainparts.config.ModernTrainPartsServerConfig;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.simibubi.create.content.trains.track.FakeTrackBlockEntity;
import com.simibubi.create.content.trains.track.TrackBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.Tuple;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class WireConnectorItem extends Item {
    public WireConnectorItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext pContext) {
        return useItem(pContext.m_43723_(), pContext.m_43725_(), pContext.m_8083_(), pContext.m_43719_()) ? InteractionResult.SUCCESS : InteractionResult.FAIL;
    }

    public boolean useItem(Player playerEntity, Level world, BlockPos pos, Direction face) {
        ItemStack heldItem = playerEntity.m_21205_();
        // Sneaking clears the stored first position
        if (playerEntity.m_6144_()) {
            heldItem.m_41751_(null);
            return false;
        }
        boolean loaded = isLoaded(world, pos);
        CompoundTag tag = heldItem.m_41784_();
        BlockPos firstPulley = null;
        if (tag.m_128441_("FirstPulley")) {

            firstPulley = NbtUtils.m_129239_(tag.m_128469_("FirstPulley"));
            // A stored start that is unloaded or not within twice maxLength is dropped, so this
            // click falls through below and becomes a new first position.
            if (!isLoaded(world, firstPulley) || !firstPulley.m_123314_(pos, maxLength() * 2)) {

                tag.m_128473_("FirstPulley");
                heldItem.m_41751_(tag);
            }
        }
        // This check comes after the cleanup, so a click on an unloaded position still clears an
        // invalid stored start.
        if (!loaded) {
            return false;
        }

        if (tag.m_128441_("FirstPulley") && firstPulley != null) {
            Tuple<BlockPos, BlockPos> positions = getCorrectPos(world, firstPulley, pos, Direction.m_122402_(tag.m_128469_("FirstPulley").m_128461_("ClickedFace")), face );
            if (!canConnect(world, positions.m_14418_(), positions.m_14419_())) {
                return false;
            }
            // Equal endpoints place nothing and use no item, but the stored start is still cleared
            // below.
            if (!positions.m_14418_().equals(positions.m_14419_())){
                createWire(world, positions.m_14418_(), positions.m_14419_(), playerEntity);
                if (!playerEntity.m_7500_()) {
                    heldItem.m_41774_(1);
                }
            }
            // When the last item was just used up there is no tag to clear and no cooldown is
            // added.
            if (!heldItem.m_41619_()) {
                heldItem.m_41751_(null);
                playerEntity.m_36335_().m_41524_(this, 5);
            }
            return true;
        }
        // Remember the first clicked position
        CompoundTag compoundTag = NbtUtils.m_129224_(pos);
        compoundTag.m_128359_("ClickedFace", face.m_122433_());
        compoundTag.m_128379_("OnTrack", world.m_8055_(pos).m_60734_() instanceof TrackBlock);
        tag.m_128365_("FirstPulley", compoundTag);
        heldItem.m_41751_(tag);
        playerEntity.m_36335_().m_41524_(this, 5);
        return true;
    }

    /**
     * By default each endpoint is the block next to its clicked face. If the first clicked block
     * is already a wire block, the endpoints swap: the wire starts next to the second click and
     * ends at the existing wire block. If only the second is a wire block, the wire ends on it. A
     * track block or fake track entity at either click replaces that endpoint with the click
     * raised by trackHeight, so a track at y 64 with height 2 gives y 66.
     */
    public static Tuple<BlockPos, BlockPos> getCorrectPos(Level lvl, BlockPos start, BlockPos end, Direction face1, Direction face2){
        Tuple<BlockPos, BlockPos> result = new Tuple<>(BlockPos.f_121853_, BlockPos.f_121853_);
        result.m_145023_(start.m_142300_(face1));
        result.m_145025_(end.m_142300_(face2));

        boolean startIsWire = WireBlock.isWireBlock(lvl.m_8055_(start));
        if (startIsWire){
            result.m_145023_(end.m_142300_(face2));
            result.m_145025_(start);
        } else
            if (WireBlock.isWireBlock(lvl.m_8055_(end))){
                result.m_145025_(end);
            }
        //Adds height relative to the blocks y pos.
        if ((lvl.m_8055_(start).m_60734_() instanceof TrackBlock) || (lvl.m_7702_(start) instanceof FakeTrackBlockEntity)){
            result.m_145023_(start.m_6630_(trackHeight()));
        } if ((lvl.m_8055_(end).m_60734_() instanceof TrackBlock) || (lvl.m_7702_(end) instanceof FakeTrackBlockEntity)){
            // After the swap above the second click's endpoint is the first one.
            if (startIsWire) result.m_145023_(end.m_6630_(trackHeight()));
            else result.m_145025_(end.m_6630_(trackHeight()));
        }
        return result;
    }

    /**
     * Rejects unloaded endpoints, a second point not within maxLength of the first, and a pair of
     * two wire blocks. It then samples the straight line between block centres (+0.5) and fails if
     * any sample is neither a wire block nor replaceable material.
     */
    public static boolean canConnect(Level world, BlockPos first, BlockPos second){
        if (!isLoaded(world, first ) || !isLoaded(world, second)){
            return false;
        }
        if (!second.m_123314_(first, maxLength())){
            return false;
        }
        BlockState firstState = world.m_8055_(first);
        BlockState secondState = world.m_8055_(second);
        // About four samples per block, as createWire takes: blocks 4 apart give a step of 1/16.
        double distance = Math.sqrt(first.m_123331_(second));
        if (WireBlock.isWireBlock(firstState) && WireBlock.isWireBlock(secondState)){
            return false;
        }
        int limit = 1000;
        for(double t = 0; t < 1 && limit-- > 0; t += (0.25/distance)){
            BlockPos pos = new BlockPos(Mth.m_14139_(t, first.m_123341_() + 0.5, second.m_123341_() + 0.5),
                    Mth.m_14139_(t, first.m_123342_() + 0.5, second.m_123342_() + 0.5),
                    Mth.m_14139_(t, first.m_123343_() + 0.5, second.m_123343_() + 0.5));
            BlockState blockState = world.m_8055_(pos);
            if (!(WireBlock.isWireBlock(blockState) || blockState.m_60767_().m_76336_())){
                return false;
            }
        }
        return true;
    }

    public static Integer maxLength(){
        return ModernTrainPartsServerConfig.WIRE_LENGTH.get();
    }
    public static Integer trackHeight(){
        return ModernTrainPartsCommonConfig.WIRE_TRACK_PL_HEIGHT.get();
    }
    /**
     * Only checks that the position is loaded in the level.
     */
    public static boolean isLoaded(Level world, BlockPos pos) {
        if (!world.m_46749_(pos))
            return false;
        return true;
    }
    /**
     * Shifts a coordinate half a block away from zero. After lerping, the int cast truncates
     * toward zero, so each endpoint maps back to its own block; for example, -3 becomes -3.5 and
     * casts back to -3.
     */
    public static double enlarge(int val){
        if (val >= 0){
            return (val + 0.5);
        } else {
            return (val - 0.5);
        }
    }

    public static void createWire(Level world, BlockPos start, BlockPos end, Player plr) {
        Vec3 startVector = new Vec3(start.m_123341_(), start.m_123342_(), start.m_123343_());
        Vec3 endVector = new Vec3(end.m_123341_(), end.m_123342_(), end.m_123343_());
        // run is the x-z distance and rise the y difference. The vertical angle is atan(rise/run),
        // so a vertical wire with run 0 gets an infinite slope and an angle of ±π/2.
        double run = Math.sqrt(((endVector.f_82479_ - startVector.f_82479_) * (endVector.f_82479_ - startVector.f_82479_)) + ((endVector.f_82481_ - startVector.f_82481_) * (endVector.f_82481_ - startVector.f_82481_)));
        double rise = endVector.f_82480_ - startVector.f_82480_;
        float horizontal_angle = angleFromVectors(startVector.f_82479_, endVector.f_82479_, startVector.f_82481_, endVector.f_82481_);
        float vertical_angle = angleFromSlope(rise / run);
        double distance = startVector.m_82554_(endVector);


        // The start faces the 90-degree sector of the heading. For example, an end further along
        // +z gives an angle near π/2 and SOUTH.
        world.m_46597_(start, MTPBlockinit.WIRE_BLOCK.getDefaultState().m_61124_(WireBlock.FACING, getDirFromAngle(horizontal_angle)));

        BlockEntity entity = world.m_7702_(start);

        world.m_142346_(plr, GameEvent.f_157797_, start);
        world.m_5594_(null, start, SoundEvents.f_144119_, SoundSource.BLOCKS, 0.75f, 1);
        if (entity instanceof WireBlockEntity wBE){
            wBE.setLength((float) distance);
            wBE.setHorizontalOrientation(horizontal_angle);
            wBE.setVerticalOrientation(vertical_angle);
            // Stored relative to start; destroy adds the start position back.
            wBE.end_position = end.m_141950_(start);
        }
        int limit = 1000;
        // Samples about four points per block of length. Only replaceable, non-wire cells get a
        // filler, so the new start block and existing wires are left alone. The walk stops as soon
        // as a sample reaches the end cell.
        for(double t = 0; t < 1 && limit-- > 0; t += 0.25/distance){
            BlockPos pos = new BlockPos((int)Mth.m_14139_(t, enlarge(start.m_123341_()), enlarge(end.m_123341_())),
                    (int)Mth.m_14139_(t, enlarge(start.m_123342_()), enlarge(end.m_123342_())),
                    (int)Mth.m_14139_(t, enlarge(start.m_123343_()), enlarge(end.m_123343_())));
            BlockState blockState = world.m_8055_(pos);
            if (blockState.m_60767_().m_76336_() && !WireBlock.isWireBlock(blockState)){
                if (pos.equals(end)) return;
                world.m_46597_(pos, MTPBlockinit.WIRE_BETWEEN_BLOCK.getDefaultState());
                if (world.m_7702_(pos) instanceof WireBetweenBlockEntity be){
                    // A filler that is already initialized keeps its first start.
                    if (! be.isInitialized()) be.setWireBlockStart(start);
                }
            }
        }

    }

    //Get::Facing - From Angle
    private static Direction getDirFromAngle(float orientation_horizontal){
        // atan2 angles lie in [-π, π]. EAST takes [-π/4, π/4], SOUTH and NORTH take the open
        // quarters on either side, and WEST takes the rest. UP is reached only by an angle for
        // which every comparison fails, such as NaN.
        if (orientation_horizontal <= WireBlock.PI4 && orientation_horizontal >= -WireBlock.PI4)
            return Direction.EAST;
        else if (orientation_horizontal > WireBlock.PI4 && orientation_horizontal < (3 * WireBlock.PI4))
            return Direction.SOUTH;
        else if (orientation_horizontal > -(3 * WireBlock.PI4) && orientation_horizontal < -WireBlock.PI4)
            return Direction.NORTH;
        else if (orientation_horizontal >= (3 * WireBlock.PI4) || orientation_horizontal <= -(3 * WireBlock.PI4))
            return Direction.WEST;
        else
            return Direction.UP;
    }

    /**
     * atan2(dz, dx) in radians: 0 along +x and π/2 along +z.
     */
    private static float angleFromVectors(double x1, double x2, double z1, double z2){
        return (float) Math.atan2(z2-z1, x2-x1);

    }
    private static float angleFromSlope(double slope){
        return (float) Math.atan(slope);

    }
    @Override
    public boolean m_5812_(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_("FirstPulley");
    }
}
