// Stand-in for Minecraft's Entity: a level and a bounding box.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Its position comes from a box fixed at construction, unlike Minecraft's Entity, whose box
 * follows its stored position.
 */
public class Entity {
    public Level f_19853_;
    private final AABB box;

    public Entity(Level level, AABB box) {
        this.f_19853_ = level;
        this.box = box;
    }

    public AABB getBoundingBox() { return box; }

    public Vec3 position() { return new Vec3((box.minX() + box.maxX()) / 2, box.minY(), (box.minZ() + box.maxZ()) / 2); }
}
