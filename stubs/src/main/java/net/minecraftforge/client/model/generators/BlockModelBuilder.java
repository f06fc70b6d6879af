// Stand-in for Forge's BlockModelBuilder.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class BlockModelBuilder extends ModelBuilder<BlockModelBuilder> {
    BlockModelBuilder(ResourceLocation location, ResourceLocation parent) {
        super(location, parent);
    }
}
