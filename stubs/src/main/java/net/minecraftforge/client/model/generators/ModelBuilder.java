// Stand-in for Forge's ModelBuilder: a generated model with a parent, textures and elements, each
// element with its faces, written out as Minecraft's model JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private final ResourceLocation parent;
    private final Map<String, String> textures = new LinkedHashMap<>();
    private final List<ElementBuilder> elements = new ArrayList<>();

    protected ModelBuilder(ResourceLocation location, ResourceLocation parent) {
        super(location);
        this.parent = parent;
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T texture(String key, ResourceLocation texture) {
        requireResource(texture, "textures", ".png");
        textures.put(key, texture.toString());
        return self();
    }

    public ElementBuilder element() {
        ElementBuilder element = new ElementBuilder();
        elements.add(element);
        return element;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        JsonObject textureJson = new JsonObject();
        textures.forEach(textureJson::addProperty);
        // Writes an empty textures object when none were set, where Forge leaves the key out.
        json.add("textures", textureJson);
        JsonArray elementJson = new JsonArray();
        elements.forEach(e -> elementJson.add(e.toJson()));
        if (!elements.isEmpty()) json.add("elements", elementJson);
        return json;
    }

    private static JsonArray array(float... values) {
        JsonArray array = new JsonArray();
        for (float value : values) array.add(value);
        return array;
    }

    /**
     * Holds only two of Forge's four face rotations; the quarter turns are absent.
     */
    public enum FaceRotation {
        ZERO(0), UPSIDE_DOWN(180);

        final int rotation;

        FaceRotation(int rotation) {
            this.rotation = rotation;
        }
    }

    public class ElementBuilder {
        private float[] from = {0, 0, 0};
        private float[] to = {16, 16, 16};
        private final Map<Direction, FaceBuilder> faces = new EnumMap<>(Direction.class);

        /**
         * Forge rejects coordinates outside -16 to 32 in from and to; this stores any value.
         */
        public ElementBuilder from(float x, float y, float z) {
            from = new float[]{x, y, z};
            return this;
        }

        public ElementBuilder to(float x, float y, float z) {
            to = new float[]{x, y, z};
            return this;
        }

        public FaceBuilder face(Direction direction) {
            return faces.computeIfAbsent(direction, d -> new FaceBuilder());
        }

        public T end() { return self(); }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("from", array(from));
            json.add("to", array(to));
            JsonObject faceJson = new JsonObject();
            faces.forEach((direction, face) -> faceJson.add(direction.m_122433_(), face.toJson()));
            json.add("faces", faceJson);
            return json;
        }

        public class FaceBuilder {
            private String texture;
            private float[] uvs;
            private Direction cullface;
            private FaceRotation rotation = FaceRotation.ZERO;

            public FaceBuilder texture(String texture) {
                this.texture = texture;
                return this;
            }

            public FaceBuilder uvs(float u1, float v1, float u2, float v2) {
                uvs = new float[]{u1, v1, u2, v2};
                return this;
            }

            public FaceBuilder cullface(Direction cullface) {
                this.cullface = cullface;
                return this;
            }

            public FaceBuilder rotation(FaceRotation rotation) {
                this.rotation = rotation;
                return this;
            }

            public ElementBuilder end() { return ElementBuilder.this; }

            JsonObject toJson() {
                JsonObject json = new JsonObject();
                // A face with no texture writes a JSON null here, where Forge throws when the face
                // is built.
                json.addProperty("texture", texture);
                if (uvs != null) json.add("uv", array(uvs));
                if (cullface != null) json.addProperty("cullface", cullface.m_122433_());
                if (rotation != FaceRotation.ZERO) json.addProperty("rotation", rotation.rotation);
                return json;
            }
        }
    }
}
