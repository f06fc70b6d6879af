// Stand-in for Minecraft's CompoundTag: named values, missing numbers read as 0 and strings as "".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void m_128365_(String key, CompoundTag value) { tags.put(key, value); }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    /**
     * Vanilla stores a boolean as a byte, so its getInt reads true as 1 and its getBoolean reads
     * any nonzero number as true. This stub gives 0 and false in those cases.
     */
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean value && value; }
    public void m_128350_(String key, float value) { tags.put(key, value); }
    public float m_128457_(String key) { return tags.get(key) instanceof Number value ? value.floatValue() : 0; }
    public void m_128347_(String key, double value) { tags.put(key, value); }
    public double m_128459_(String key) { return tags.get(key) instanceof Number value ? value.doubleValue() : 0; }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public String m_128461_(String key) { return tags.get(key) instanceof String value ? value : ""; }
    public void putInt(String key, int value) { tags.put(key, value); }
    public int getInt(String key) { return tags.get(key) instanceof Number value ? value.intValue() : 0; }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void m_128473_(String key) { tags.remove(key); }
    public boolean isEmpty() { return tags.isEmpty(); }

    @Override
    public String toString() {
        return tags.entrySet().stream()
                .map(e -> e.getKey() + ":" + (e.getValue() instanceof String s ? "\"" + s + "\"" : e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
