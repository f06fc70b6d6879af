package com.telsatix.moderntrainparts.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModernTrainPartsClientConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    // A hanger is drawn at each world coordinate along the wire that this divides
    public static final ForgeConfigSpec.IntValue WIRE_HANGER_SPACING = BUILDER.defineInRange("wire_hanger_spacing", 4, 1, 64);
    // Draw wires whose start block is out of view
    public static final ForgeConfigSpec.BooleanValue RENDER_WIRES_OFFSCREEN = BUILDER.define("render_wires_offscreen", true);
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
