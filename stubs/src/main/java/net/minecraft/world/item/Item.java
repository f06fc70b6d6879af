// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
    public Item(Properties properties) {
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /**
     * Vanilla shows the glint on enchanted stacks by default; this stub never does.
     */
    public boolean m_5812_(ItemStack stack) { return false; }

    public static class Properties {
    }
}
