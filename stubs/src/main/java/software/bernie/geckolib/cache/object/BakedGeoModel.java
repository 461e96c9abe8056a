package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for GeckoLib 4 (the host's library): a loaded geometry, as a tree of bones. */
public record BakedGeoModel(List<GeoBone> topLevelBones) {
    /** Every bone, parents before their children. */
    public List<GeoBone> allBones() {
        List<GeoBone> all = new ArrayList<>();
        for (GeoBone bone : topLevelBones) {
            bone.collect(all);
        }
        return all;
    }
}
