// Stand-in for Minecraft's Direction: the six block faces with their unit steps.
package net.minecraft.core;

import java.util.Locale;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public static Direction m_122402_(String name) {
        for (Direction direction : values())
            if (direction.m_122433_().equals(name)) return direction;
        return null;
    }

    public String m_122433_() { return name().toLowerCase(Locale.ROOT); }

    @Override
    public String m_7912_() { return m_122433_(); }

    public Axis m_122434_() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }

    // Opposites sit side by side in the declaration order.
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }

    public float m_122435_() {
        // Vanilla computes (data2d & 3) * 90, which gives UP and DOWN 270; this stub gives them 0.
        return switch (this) {
            case WEST -> 90;
            case NORTH -> 180;
            case EAST -> 270;
            default -> 0;
        };
    }

    public enum Axis { X, Y, Z }
}
