// Stand-in for Minecraft's ItemCooldowns: ticks left per item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticks = new HashMap<>();

    public void m_41524_(Item item, int duration) { ticks.put(item, duration); }

    public int remaining(Item item) { return ticks.getOrDefault(item, 0); }
}
