// Stand-in for Mojang's VertexConsumer. Instead of vertices it receives whole models, each with the
// matrix it is drawn under.
package com.mojang.blaze3d.vertex;

import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public interface VertexConsumer {
    void model(ResourceLocation model, Matrix4f matrix);
}
