/*
 * Creates an animation cache for an animatable, always of one type, unlike GeckoLib, which chooses
 * a singleton or per-instance cache by animatable kind.
 */
package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

/** Stand-in for GeckoLib 4 (the host's library). */
public final class GeckoLibUtil {
    private GeckoLibUtil() {
    }

    public static AnimatableInstanceCache createInstanceCache(GeoEntity animatable) {
        return new AnimatableInstanceCache(animatable);
    }
}
