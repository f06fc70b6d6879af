// Stand-in for Create's SuperByteBuffer: a model with its own transforms, each applied after the ones
// before. renderInto hands the model to the consumer under the pose times these transforms, then
// clears them.
package com.simibubi.create.foundation.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public class SuperByteBuffer {
    private final ResourceLocation model;
    private final Matrix4f transforms = new Matrix4f();

    public SuperByteBuffer(ResourceLocation model) {
        this.model = model;
    }

    public SuperByteBuffer disableDiffuse() { return this; }

    public SuperByteBuffer translate(double x, double y, double z) {
        transforms.translate((float) x, (float) y, (float) z);
        return this;
    }

    public SuperByteBuffer translateBack(double x, double y, double z) { return translate(-x, -y, -z); }

    public SuperByteBuffer translateY(double y) { return translate(0, y, 0); }

    public SuperByteBuffer rotateYRadians(double angle) {
        transforms.rotateY((float) angle);
        return this;
    }

    public SuperByteBuffer rotateZRadians(double angle) {
        transforms.rotateZ((float) angle);
        return this;
    }

    public SuperByteBuffer scale(float x, float y, float z) {
        transforms.scale(x, y, z);
        return this;
    }

    public void renderInto(PoseStack ms, VertexConsumer buffer) {
        buffer.model(model, new Matrix4f(ms.pose()).mul(transforms));
        transforms.identity();
    }
}
