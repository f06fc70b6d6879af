// Stand-in for Minecraft's ItemEntity: a dropped stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    /**
     * Vanilla gives a new item entity a small random motion; this stub's item stays at rest.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, new AABB(x - 0.125, y, z - 0.125, x + 0.125, y + 0.25, z + 0.125));
        this.stack = stack;
    }

    public ItemStack getItem() { return stack; }
}
