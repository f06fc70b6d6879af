// Stand-in for Minecraft's Player: two hands, creative and sneaking flags, a facing and item cooldowns.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Player extends Entity {
    private final ItemStack[] hands = {ItemStack.empty(), ItemStack.empty()};
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public boolean creative;
    public boolean sneaking;
    /**
     * Vanilla derives the facing from the yaw rotation; here it is a plain field that stays NORTH
     * unless set.
     */
    public Direction facing = Direction.NORTH;

    public Player(Level level, BlockPos feet) {
        super(level, new AABB(feet.x() + 0.2, feet.y(), feet.z() + 0.2, feet.x() + 0.8, feet.y() + 1.8, feet.z() + 0.8));
    }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public boolean m_6144_() { return sneaking; }
    public boolean m_7500_() { return creative; }
    public ItemCooldowns m_36335_() { return cooldowns; }
}
