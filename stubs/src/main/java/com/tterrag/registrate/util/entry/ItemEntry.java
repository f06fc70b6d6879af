// Stand-in for Registrate's ItemEntry.
package com.tterrag.registrate.util.entry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemEntry<T extends Item> extends RegistryEntry<T> {
    public ItemEntry(T item) {
        super(item);
    }

    public boolean isIn(ItemStack stack) { return stack.m_41720_() == get(); }
}
