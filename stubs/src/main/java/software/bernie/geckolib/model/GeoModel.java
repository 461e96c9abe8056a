package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for GeckoLib 4 (the host's library): names an entity's geometry, texture and
 * animation files, and reads them from the class path (assets/namespace/path). A missing file is
 * an error, as in GeckoLib.
 */
public abstract class GeoModel<T> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** The bones of a geo.json file, each joined to its parent. */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        // Parses the file on every call; GeckoLib reads models once at resource reload and serves
        // them from its cache.
        JsonObject geometry = read(location).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        Map<String, GeoBone> bones = new LinkedHashMap<>();
        List<GeoBone> topLevel = new ArrayList<>();
        for (JsonElement element : geometry.getAsJsonArray("bones")) {
            JsonObject json = element.getAsJsonObject();
            GeoBone parent = json.has("parent") ? bones.get(json.get("parent").getAsString()) : null;
            GeoBone bone = new GeoBone(json.get("name").getAsString());
            bones.put(bone.getName(), bone);
            (parent == null ? topLevel : parent.getChildBones()).add(bone);
        }
        return new BakedGeoModel(topLevel);
    }

    /** The clip names of an animation.json file. */
    public Set<String> getAnimationNames(ResourceLocation location) {
        return read(location).getAsJsonObject().getAsJsonObject("animations").keySet();
    }

    /**
     * Fails on a missing texture; the game instead draws its missing-texture pattern.
     */
    public void checkTexture(ResourceLocation location) {
        open(location, InputStream::close);
    }

    private static JsonElement read(ResourceLocation location) {
        JsonElement[] json = new JsonElement[1];
        open(location, in -> json[0] = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        return json[0];
    }

    private static void open(ResourceLocation location, Reading reading) {
        String path = "assets/" + location.namespace() + "/" + location.path();
        try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Unable to find file " + location);
            }
            reading.read(in);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to read " + location, e);
        }
    }

    private interface Reading {
        void read(InputStream in) throws IOException;
    }
}
