package com.telsatix.moderntrainparts.enums;

import net.minecraft.util.StringRepresentable;

/**
 * Place of a piece in a 3x3 container wall. NONE marks a piece that is not laid out yet; the
 * serialized name is the lower-case constant name, as ContainerGenerator's case labels expect.
 */
public enum Container_Position implements StringRepresentable {
    NONE, CENTER, TOP_CENTER, BOTTOM_CENTER, TOP_LEFT, CENTER_LEFT, BOTTOM_LEFT, TOP_RIGHT, CENTER_RIGHT, BOTTOM_RIGHT;

    @Override
    public String m_7912_() {
        return name().toLowerCase();
    }
}
