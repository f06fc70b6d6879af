// Stand-in for Minecraft's StringRepresentable: the name a value is saved and shown under.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
