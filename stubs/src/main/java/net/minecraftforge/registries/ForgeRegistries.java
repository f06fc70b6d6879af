// Stand-in for Forge's ForgeRegistries: blocks and items by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();

    public static class Registry<T> {
        private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

        /**
         * Accepts entries at any time; Forge registers only during its registry event.
         */
        public void register(ResourceLocation id, T value) {
            if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        }

        public T getValue(ResourceLocation id) { return entries.get(id); }

        public ResourceLocation getKey(T value) {
            return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
        }

        public int size() { return entries.size(); }
    }
}
