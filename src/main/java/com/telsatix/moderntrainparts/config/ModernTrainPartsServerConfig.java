/*
 * Server config spec with one bounded integer, the longest wire length; the mod constructor
 * registers it under the SERVER type.
 */
package com.telsatix.moderntrainparts.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModernTrainPartsServerConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    // Longest wire, in blocks, the connector may make
    public static final ForgeConfigSpec.IntValue WIRE_LENGTH = BUILDER.defineInRange("wire_length", 32, 1, 128);
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
