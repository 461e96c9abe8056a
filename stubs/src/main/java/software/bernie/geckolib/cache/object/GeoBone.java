package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for GeckoLib 4 (the host's library): a named bone of a geometry. */
public class GeoBone {
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();

    public GeoBone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<GeoBone> getChildBones() {
        return children;
    }

    void collect(List<GeoBone> into) {
        into.add(this);
        children.forEach(child -> child.collect(into));
    }
}
