/*
 * Runs data generation through the test host into a temporary folder, then reads back the JSON it
 * writes. The output includes blockstate files for the three container blocks and the per-piece,
 * per-colour models their variants point to. Helpers read a file under assets/moderntrainparts,
 * pick one variant from a blockstate, pick one face of a model element, and build float arrays so
 * that uv, from and to values compare as JSON.
 */
package com.telsatix.moderntrainparts.content.containers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telsatix.moderntrainparts.ModernTrainParts;

import examplehost.ExampleHost;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ContainerGeneratorTest {

    private static JsonObject read(Path dir, String path) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve("assets/moderntrainparts/" + path + ".json"))).getAsJsonObject();
    }

    private static JsonObject variant(Path dir, String block, String state) throws IOException {
        return read(dir, "blockstates/" + block).getAsJsonObject("variants").getAsJsonObject(state);
    }

    private static JsonObject face(JsonObject model, int element, String face) {
        return model.getAsJsonArray("elements").get(element).getAsJsonObject().getAsJsonObject("faces").getAsJsonObject(face);
    }

    private static JsonArray numbers(float... values) {
        JsonArray array = new JsonArray();
        for (float value : values) array.add(value);
        return array;
    }

    @Test
    void datagenWritesAVariantForEveryStateAndEachModel(@TempDir Path dir) throws Exception {
        // The output must total 531 files. Each block then has 640 variants, which is 16 colours
        // times 4 facings times 10 positions, NONE included.
        assertTrue(new ExampleHost(ModernTrainParts.class.getName()).run("datagen " + dir).contains("531 files"));
        for (String block : new String[]{"container_end", "container_wall", "container_door"})
            assertEquals(640, read(dir, "blockstates/" + block).getAsJsonObject("variants").size());

        // An east-facing wall piece gets rotation x 0 and y 90, and its model name combines block,
        // piece and colour name.
        JsonObject wallEast = variant(dir, "container_wall", "color=1,facing=east,position=top_left");
        assertEquals("moderntrainparts:block/container_models/container_wall-top_left-orange", wallEast.get("model").getAsString());
        assertEquals(0, wallEast.get("x").getAsInt());
        assertEquals(90, wallEast.get("y").getAsInt());
        // West also gets y 90, the same as east. A south door gets y 180, and east-facing doors
        // and west-facing ends get 90.
        assertEquals(90, variant(dir, "container_wall", "color=1,facing=west,position=top_left").get("y").getAsInt());
        assertEquals(180, variant(dir, "container_door", "color=1,facing=south,position=center").get("y").getAsInt());
        assertEquals(90, variant(dir, "container_door", "color=1,facing=east,position=center").get("y").getAsInt());
        assertEquals(90, variant(dir, "container_end", "color=1,facing=west,position=center").get("y").getAsInt());

        // For the end block, a south-facing top centre points to a _back model, while the
        // north-facing one uses the plain model. The wall gets no such _back model file, as the
        // existence check below confirms.
        assertEquals("moderntrainparts:block/container_models/container_end-top_center_back-red",
                variant(dir, "container_end", "color=14,facing=south,position=top_center").get("model").getAsString());
        assertEquals("moderntrainparts:block/container_models/container_end-top_center-red",
                variant(dir, "container_end", "color=14,facing=north,position=top_center").get("model").getAsString());
        // A NONE piece of a west-facing black door maps to the black centre model.
        assertEquals("moderntrainparts:block/container_models/container_door-center-black",
                variant(dir, "container_door", "color=15,facing=west,position=none").get("model").getAsString());
        assertFalse(Files.exists(dir.resolve("assets/moderntrainparts/models/block/container_models/container_wall-top_center_back-red.json")));

        // The orange end centre must name the end's centre parent and take texture 0 from the
        // end's orange texture. Its faces must carry exactly these uv and cullface values.
        JsonObject end = read(dir, "models/block/container_models/container_end-center-orange");
        assertEquals("moderntrainparts:block/container_end/center", end.get("parent").getAsString());
        assertEquals("moderntrainparts:block/container_end/orange", end.getAsJsonObject("textures").get("0").getAsString());
        assertEquals(numbers(4, 4, 6, 6), face(end, 0, "south").get("uv"));
        assertEquals("south", face(end, 0, "south").get("cullface").getAsString());
        assertEquals(numbers(12, 4, 14, 6), face(end, 1, "north").get("uv"));

        // On the blue wall centre, the north face of element 0 and the south face of element 1
        // must share one uv area.
        JsonObject wall = read(dir, "models/block/container_models/container_wall-center-blue");
        assertEquals(numbers(4, 2, 6, 4), face(wall, 0, "north").get("uv"));
        assertEquals(numbers(4, 2, 6, 4), face(wall, 1, "south").get("uv"));

        JsonObject door = read(dir, "models/block/container_models/container_door-top_center-orange");
        // The door's top centre starts with a full 16-unit block shortened to begin at z 2. Its up
        // face uses texture #0 turned 180 degrees. The second element starts at x 11, y 0, z 1.
        JsonObject body = door.getAsJsonArray("elements").get(0).getAsJsonObject();
        assertEquals(numbers(0, 0, 2), body.get("from"));
        assertEquals(numbers(16, 16, 16), body.get("to"));
        assertEquals("#0", face(door, 0, "up").get("texture").getAsString());
        assertEquals(180, face(door, 0, "up").get("rotation").getAsInt());
        assertEquals(numbers(11, 0, 1), door.getAsJsonArray("elements").get(1).getAsJsonObject().get("from"));
    }
}
