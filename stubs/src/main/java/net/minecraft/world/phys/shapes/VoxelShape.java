// Stand-in for Minecraft's VoxelShape, kept here as a single box.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public record VoxelShape(AABB bounds) {
}
