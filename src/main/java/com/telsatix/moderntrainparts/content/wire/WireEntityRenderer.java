/*
 * Draws a wire block entity as a span from its own position toward end_position. Bottom and top
 * strip models are rotated by the entity's horizontal and vertical angles and stretched by its
 * length. Hanger models are placed along the span at the configured spacing. Corner pieces are
 * added at both ends only for a level wire. Every piece is raised by the entity's randomOffsety,
 * and a config switch lets the renderer draw it while its block is offscreen.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.telsatix.moderntrainparts.config.ModernTrainPartsClientConfig;
import com.telsatix.moderntrainparts.init.MTPPartialModels;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.foundation.blockEntity.renderer.SafeBlockEntityRenderer;
import com.simibubi.create.foundation.render.CachedBufferer;
import com.simibubi.create.foundation.render.SuperByteBuffer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class WireEntityRenderer extends SafeBlockEntityRenderer<WireBlockEntity> {

    private final BlockEntityRendererProvider.Context context;

    public WireEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.context = context;
    }

    @Override
    protected void renderSafe(WireBlockEntity WIRE_TE, float partialTicks, PoseStack ms, MultiBufferSource bufferSource, int light, int overlay) {
        BlockState blockState = WIRE_TE.m_58900_();
        // All four partial models are written into this one buffer.
        VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_110451_());
        SuperByteBuffer WIRE_HANGER = CachedBufferer.partial(MTPPartialModels.WIRE_HANGER, blockState).disableDiffuse();
        SuperByteBuffer WIRE_TOP = CachedBufferer.partial(MTPPartialModels.WIRE_TOP, blockState).disableDiffuse();
        SuperByteBuffer WIRE_BTM = CachedBufferer.partial(MTPPartialModels.WIRE_BTM, blockState).disableDiffuse();
        SuperByteBuffer WIRE_CORNER = CachedBufferer.partial(MTPPartialModels.WIRE_CORNER, blockState).disableDiffuse();

        float length = WIRE_TE.getLength(); // stretch length
        float orientation_horizontal = WIRE_TE.getHorizontalOrientation();
        float orientation_vertical = WIRE_TE.getVerticalOrientation();
        BlockPos begin = WIRE_TE.m_58899_();
        BlockPos end = WIRE_TE.end_position;
        float offsetx = end.m_123341_();
        float offsety = end.m_123342_();
        float offsetz = end.m_123343_();
        double randomOffsety = WIRE_TE.randomOffsety;

        // The push here and the pop below scope the randomOffsety shift to the strips and hangers;
        // the corners, drawn after the pop, add it back themselves with translateY.
        ms.m_85836_();
        // apply the vertical offset
        ms.m_85837_(0, randomOffsety, 0);

        // draw wire bottom and top
        WIRE_BTM
                .translate(0.5, 0, 0.5)
                .rotateYRadians(-orientation_horizontal)
                .rotateZRadians(orientation_vertical)
                .translate(0f, 0, -0.5)
                .scale(length, 1, 1)
                .renderInto(ms, buffer);

        // Like the bottom strip, the top pivots about the block centre, turns by yaw then pitch,
        // and is stretched along local x by length, so one unit-long model covers the whole wire.
        WIRE_TOP
                .translate(0.5, 1, 0.5)
                .rotateYRadians(-orientation_horizontal)
                .rotateZRadians(orientation_vertical)
                .scale(length, 1, 1)
                .translate(0, -1, -0.5)
                .renderInto(ms, buffer);

        // draw hanging bits
        double beginCoor = 0.0;
        double endCoor = 0.0;
        double angle = 0.0;
        double dir = 1.0;
        double yDiff = offsety;
        float PI4 = (float) WireBlock.PI4;
        // Picks the dominant horizontal axis from the yaw quadrant: x within ±45 degrees, z
        // between 45 and 135, and negated z or x for the opposite quadrants with dir set to -1.
        // angle is sqrt(tan² + 1), which stretches each unit step on that axis to the distance
        // along the rotated wire; yaw 0 gives 1, and yaw π/4 gives about 1.414.
        if (orientation_horizontal <= PI4 && orientation_horizontal >= -PI4) {
            beginCoor = begin.m_123341_();
            endCoor = end.m_123341_();
            angle = Math.sqrt(Math.pow(Math.tan(orientation_horizontal), 2) + 1);
        } else if (orientation_horizontal > PI4 && orientation_horizontal < 3 * PI4) {
            beginCoor = begin.m_123343_();
            endCoor = end.m_123343_();
            angle = Math.sqrt(Math.pow(1/Math.tan(orientation_horizontal), 2) + 1);
        } else if (orientation_horizontal > -3 * PI4 && orientation_horizontal < -PI4) {
            beginCoor = begin.m_123343_();
            endCoor = -end.m_123343_();
            dir = -1;
            angle = Math.sqrt(Math.pow(1/Math.tan(orientation_horizontal), 2) + 1);
        } else if (orientation_horizontal >= 3 * PI4 || orientation_horizontal <= -3 * PI4) {
            beginCoor = begin.m_123341_();
            endCoor = -end.m_123341_();
            dir = -1;
            angle = Math.sqrt(Math.pow(Math.tan(orientation_horizontal), 2) + 1);
        }

        // Steps one block at a time along the dominant axis. A hanger is drawn only where the
        // world coordinate beginCoor + dir * x is a multiple of the configured spacing. With
        // spacing 4, beginCoor 10 and dir 1, hangers go at x = 2, 6 and 10.
        for(double x=0; x<=endCoor; x++) {
            if ((beginCoor + dir * x) % ModernTrainPartsClientConfig.WIRE_HANGER_SPACING.get() != 0) continue;
            // The height rises linearly from 0 at the start to offsety at endCoor, less 1/16. The
            // scale of 1.125 lengthens the hanger vertically.
            WIRE_HANGER.disableDiffuse()
                    .translate(0.5, 0, 0.5)
                    .rotateYRadians(-orientation_horizontal)
                    .translate(angle*(x-0.5f), offsety*x/endCoor-1/16f, -0.5f)
                    .scale(1f, 1.125f, 1f)
                    .renderInto(ms, buffer);
        }

        ms.m_85849_();

        // draw corner connectors
        if (orientation_vertical == 0) {
            // This piece sits at the wire's own block.
            WIRE_CORNER
                    .translate(0.5, 0f, 0.5)
                    .rotateYRadians(-orientation_horizontal)
                    .rotateZRadians(orientation_vertical)
                    .translateBack(0.5f, 0f, 0.5f)
                    .translateY(randomOffsety)
                    .renderInto(ms, buffer);

            // The second corner is shifted by the end_position components before the same
            // rotation, placing it at the far end.
            WIRE_CORNER.disableDiffuse()
                    .translate(offsetx, offsety, offsetz)
                    .translate(0.5f, 0f, 0.5f)
                    .rotateYRadians(-orientation_horizontal)
                    .rotateZRadians(orientation_vertical)
                    .translateBack(0.5f, 0f, 0.5f)
                    .translateY(randomOffsety)
                    .renderInto(ms, buffer);
        }
    }

    // render offscreen dependent on config settings
    @Override
    public boolean m_142756_(WireBlockEntity pBlockEntity, Vec3 pCameraPos) {
        // Always true when the config enables offscreen wires. Otherwise it is true when the
        // centre of the block at this position offset by end_position lies within the view
        // distance of the camera. Failing both, the parent decides.
        return ModernTrainPartsClientConfig.RENDER_WIRES_OFFSCREEN.get() ? true :
                Vec3.m_82512_(pBlockEntity.m_58899_().m_141952_(pBlockEntity.end_position))
                .m_82509_(pCameraPos, this.m_142163_()) ? true : super.m_142756_(pBlockEntity, pCameraPos);
    }
}
