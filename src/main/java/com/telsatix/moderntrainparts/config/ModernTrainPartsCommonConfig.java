package com.telsatix.moderntrainparts.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModernTrainPartsCommonConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    // Height above a clicked track at which a wire end is placed
    public static final ForgeConfigSpec.IntValue WIRE_TRACK_PL_HEIGHT = BUILDER.defineInRange("wire_track_placement_height", 2, 0, 16);
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
