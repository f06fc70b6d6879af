// Stand-in for Flywheel's PartialModel: a model the renderer draws by hand, known by its location.
package com.jozufozu.flywheel.core;

import net.minecraft.resources.ResourceLocation;

public class PartialModel {
    private final ResourceLocation location;

    public PartialModel(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation getLocation() { return location; }
}
