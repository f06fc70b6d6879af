/*
 * Shows a client-side preview while a player holds a wire connector whose tag stores a first
 * pulley position. Each tick, tick() checks both hands. If the crosshair is on a block, it adjusts
 * both endpoints through WireConnectorItem. It then draws a dotted particle line whose colour
 * shows whether WireConnectorItem.canConnect allows the link. With no block targeted, it only
 * sparkles now and then at the stored start, jittered by randomOffset.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.telsatix.moderntrainparts.init.MTPIteminit;
import com.mojang.math.Vector3f;
import com.simibubi.create.content.trains.track.TrackBlock;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.util.Tuple;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class WireConnectorItemHandler {

    /**
     * Shared across all tick calls; it drives both the particle throttling and the jitter from
     * randomOffset.
     */
    private static Random random = new Random();

    public static void tick() {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        Level world = mc.f_91073_;

        // There is nothing to preview until a client player and level exist.
        if(player == null || world == null) return;

        // dont want to highlight positions behind the menu
        if(mc.f_91080_ != null) return;

        // Hands are checked in enum order, main hand then off hand. The first stack with a stored
        // FirstPulley ends the tick through one of the returns below, so a connector in the other
        // hand is not previewed.
        for(InteractionHand handIn : InteractionHand.values()) {
            ItemStack heldItem = player.m_21120_(handIn);
            // Skipping untagged stacks means the tag read below is present.
            if(!MTPIteminit.WIRE_CONNECTOR_ITEM.isIn(heldItem)
                    || !heldItem.m_41782_())
                continue;

            CompoundTag tag = heldItem.m_41783_();

            // preview the wire starting at the first selection
            if (tag.m_128441_("FirstPulley")) {
                BlockPos first = NbtUtils.m_129239_(tag.m_128469_("FirstPulley"));

                HitResult rayTrace = mc.f_91077_;

                if (rayTrace != null && rayTrace.m_6662_() == HitResult.Type.BLOCK) {
                    BlockPos selected = ((BlockHitResult) rayTrace).m_82425_();

                    // WireConnectorItem adjusts both endpoints using the face stored with the
                    // first click and the face now hit. The tuple's first and second entries then
                    // replace first and selected.
                    Tuple<BlockPos, BlockPos> positions = WireConnectorItem.getCorrectPos(world, first, selected,
                            Direction.m_122402_(tag.m_128469_("FirstPulley").m_128461_("ClickedFace")),
                            ((BlockHitResult) rayTrace).m_82434_()
                    );

                    first = positions.m_14418_();
                    selected = positions.m_14419_();

                    // A target farther than maxLength from the adjusted start shows no line and
                    // ends the tick.
                    if(!selected.m_123314_(first, WireConnectorItem.maxLength())) return;

                    boolean canConnect = WireConnectorItem.canConnect(world, first, selected);

                    Vec3 start = Vec3.m_82528_(first);
                    Vec3 end = Vec3.m_82528_(selected);
                    Vec3 diff = end.m_82546_(start);
                    float length = (float) start.m_82554_(end);
                    Vec3 step = diff.m_82541_();

                    // Samples the segment every 1/16 block and emits at each sample with a 1 in 10
                    // chance. A 5-block line has 80 samples and averages 8 particles per tick.
                    for(float f = 0; f < length; f += 1/16f) {
                        Vec3 position = start.m_82549_(step.m_82490_(f));
                        if(random.nextInt(10) == 0) {
                            // The colour is (0.3, 0.9, 0.5) when canConnect holds and (0.9, 0.3,
                            // 0.5) otherwise. Adding 0.5 to each axis moves the point from the
                            // block corner to its centre.
                            world.m_7106_(new DustParticleOptions(new Vector3f(canConnect ? 0.3f : 0.9f, canConnect ? 0.9f : 0.3f, 0.5f), 1.0f),
                                    position.f_82479_ + 0.5,
                                    position.f_82480_ + 0.5,
                                    position.f_82481_ + 0.5,0d, 0d, 0d);
                        }
                    }

                    return;
                } else {
                    // With no block targeted, the start gets only an occasional marker: a 1 in 50
                    // chance per tick, placed within 0.25 of the block centre on each axis.
                    if (random.nextInt(50) == 0) {
                        float offsetRange = 0.25f;
                        world.m_7106_(new DustParticleOptions(new Vector3f(0.3f, 0.9f, 0.5f), 1.0f),
                                first.m_123341_() + 0.5f + randomOffset(offsetRange),
                                first.m_123342_() + 0.5f + randomOffset(offsetRange),
                                first.m_123343_() + 0.5f + randomOffset(offsetRange),0d, 0d, 0d);
                    }

                    return;
                }

            }
        }
    }

    @NotNull
    private static BlockPos setPosition(Level world, BlockPos position) {
        if (world.m_8055_(position).m_60734_() instanceof TrackBlock) {
            return position.m_6630_(WireConnectorItem.trackHeight());
        } else if (world.m_8055_(position).m_60734_() instanceof WireBlock) {
            return position;
        } else if (!(world.m_8055_(position.m_7494_()).m_60734_() instanceof AirBlock)) {
            return position.m_7495_();
        } else {
            return position.m_7494_();
        }
    }

    /**
     * Maps nextFloat's [0, 1) onto [-range, range). With range 0.25, a draw of 0.9 gives 0.4 * 2 *
     * 0.25 = 0.2.
     */
    private static float randomOffset(float range) {
        return (random.nextFloat() - 0.5f) * 2 * range;
    }

}
