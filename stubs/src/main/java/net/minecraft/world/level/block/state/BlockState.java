// Stand-in for Minecraft's BlockState: one combination of its block's property values. States are
// made once per block, so a changed value gives back the same object as before.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Its text starts with the bare registry name, where Minecraft's state text wraps the block as
 * Block{...} before the bracketed values.
 */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition definition;

    BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition definition) {
        this.owner = owner;
        this.values = values;
        this.definition = definition;
    }

    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + blockId());
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + blockId());
        return definition.with(values, property, value);
    }

    public Block m_60734_() { return owner; }

    public Material m_60767_() { return owner.properties.material; }

    public String blockId() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(owner)); }

    @Override
    public String toString() {
        return blockId() + values.entrySet().stream().map(e -> e.getKey().getName() + "=" + e.getKey().nameOf(e.getValue()))
                .collect(Collectors.joining(",", values.isEmpty() ? "" : "[", values.isEmpty() ? "" : "]"));
    }
}
