// Stand-in for Minecraft's BlockEntityRenderer.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public interface BlockEntityRenderer<T extends BlockEntity> {
    void render(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay);

    default boolean m_142756_(T blockEntity, Vec3 camera) {
        return Vec3.m_82512_(blockEntity.m_58899_()).m_82509_(camera, m_142163_());
    }

    default int m_142163_() { return 64; }
}
