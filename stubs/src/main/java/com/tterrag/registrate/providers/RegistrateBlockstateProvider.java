// Stand-in for Registrate's block-state provider: collects a variant per block state and writes
// assets/<modid>/blockstates/<block>.json and every model built, as Minecraft's JSON.
package com.tterrag.registrate.providers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.BlockModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.registries.ForgeRegistries;

public class RegistrateBlockstateProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final String modid;
    private final BlockModelProvider models;
    private final Map<ResourceLocation, JsonObject> variants = new LinkedHashMap<>();

    public RegistrateBlockstateProvider(String modid) {
        this.modid = modid;
        this.models = new BlockModelProvider(modid);
    }

    public BlockModelProvider models() { return models; }

    public ResourceLocation modLoc(String path) { return new ResourceLocation(modid, path); }

    /** Adds the variant of one state; rotations must be a multiple of 90 from 0 to 270. */
    public void addVariant(Block block, BlockState state, ModelFile model, int x, int y) {
        if (x % 90 != 0 || y % 90 != 0 || x < 0 || y < 0 || x > 270 || y > 270)
            throw new IllegalArgumentException("Invalid rotation x=" + x + " y=" + y + " for " + state);
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model.getLocation().toString());
        // Forge's ConfiguredModel leaves out an x or y rotation of 0, but this stub always writes
        // both.
        variant.addProperty("x", x);
        variant.addProperty("y", y);
        String key = state.getValues().entrySet().stream()
                .sorted(Comparator.comparing(e -> e.getKey().getName()))
                .map(e -> e.getKey().getName() + "=" + e.getKey().nameOf(e.getValue()))
                .collect(Collectors.joining(","));
        variants.computeIfAbsent(ForgeRegistries.BLOCKS.getKey(block), k -> new JsonObject()).add(key, variant);
    }

    public void write(Path folder) throws IOException {
        for (Map.Entry<ResourceLocation, JsonObject> entry : variants.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("variants", entry.getValue());
            write(folder.resolve("assets/" + entry.getKey().namespace() + "/blockstates/" + entry.getKey().path() + ".json"), json);
        }
        for (Map.Entry<ResourceLocation, BlockModelBuilder> entry : models.generatedModels.entrySet())
            write(folder.resolve("assets/" + entry.getKey().namespace() + "/models/" + entry.getKey().path() + ".json"), entry.getValue().toJson());
    }

    private static void write(Path file, JsonElement json) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(json));
    }
}
