// Stand-in for Minecraft's Material: here only whether a block can be replaced by placing another.
package net.minecraft.world.level.material;

public class Material {
    public static final Material AIR = new Material(true);
    public static final Material STONE = new Material(false);

    private final boolean replaceable;

    private Material(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public boolean m_76336_() { return replaceable; }
}
