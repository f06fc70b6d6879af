/*
 * Holds the four wire partial models, each at moderntrainparts:block/wire/<name>. The client init
 * calls the empty init so this class loads and these fields are created.
 */
package com.telsatix.moderntrainparts.init;

import com.telsatix.moderntrainparts.ModernTrainParts;
import com.jozufozu.flywheel.core.PartialModel;

public class MTPPartialModels {
    public static final PartialModel WIRE_HANGER = block("wire/hanger");
    public static final PartialModel WIRE_TOP = block("wire/top");
    public static final PartialModel WIRE_BTM = block("wire/bottom");
    public static final PartialModel WIRE_CORNER = block("wire/corner");

    private static PartialModel block(String path) {
        return new PartialModel(ModernTrainParts.asResource("block/" + path));
    }

    public static void init() {
    }
}
