package com.telsatix.moderntrainparts.enums;

/**
 * The 16 container colours in Minecraft's dye order. The id is the value of ContainerBlock.COLOR.
 */
public enum ContainerColors {
    WHITE(0), ORANGE(1), MAGENTA(2), LIGHT_BLUE(3), YELLOW(4), LIME(5), PINK(6), GRAY(7),
    LIGHT_GRAY(8), CYAN(9), PURPLE(10), BLUE(11), BROWN(12), GREEN(13), RED(14), BLACK(15);

    private final int id;

    ContainerColors(int id) {
        this.id = id;
    }

    public int get() {
        return id;
    }

    public static ContainerColors valueOfId(int id) {
        for (ContainerColors color : values())
            if (color.id == id) return color;
        throw new IllegalArgumentException("No container colour with id " + id);
    }
}
