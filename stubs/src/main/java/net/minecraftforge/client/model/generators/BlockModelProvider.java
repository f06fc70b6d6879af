// Stand-in for Forge's BlockModelProvider: the block models that data generation builds.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class BlockModelProvider {
    private final String modid;
    public final Map<ResourceLocation, BlockModelBuilder> generatedModels = new LinkedHashMap<>();

    public BlockModelProvider(String modid) {
        this.modid = modid;
    }

    /**
     * Unlike Forge, adds no block folder and replaces, not reuses, an earlier builder.
     */
    public BlockModelBuilder withExistingParent(String name, ResourceLocation parent) {
        ModelFile.requireResource(parent, "models", ".json");
        ResourceLocation location = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(modid, name);
        BlockModelBuilder builder = new BlockModelBuilder(location, parent);
        generatedModels.put(location, builder);
        return builder;
    }
}
