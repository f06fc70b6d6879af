// Stand-in for Forge's ModelFile: a model known by its location.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public abstract class ModelFile {
    private final ResourceLocation location;

    protected ModelFile(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation getLocation() { return location; }

    /** Fails, as Forge's existing-file check does, when the mod's resources lack the named file. */
    static void requireResource(ResourceLocation location, String folder, String extension) {
        String path = "assets/" + location.namespace() + "/" + folder + "/" + location.path() + extension;
        if (ModelFile.class.getClassLoader().getResource(path) == null)
            throw new IllegalStateException(path + " does not exist in the mod's resources");
    }
}
