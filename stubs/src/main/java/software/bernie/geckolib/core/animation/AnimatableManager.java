package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for GeckoLib 4 (the host's library): the controllers an entity registered, by name. */
public class AnimatableManager {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoEntity animatable) {
        animatable.registerControllers(new ControllerRegistrar(this));
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return controllers;
    }

    /**
     * A null controller name triggers nothing here; GeckoLib then searches every controller for
     * the clip.
     */
    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<?> controller = controllers.get(controllerName);
        if (controller != null) {
            controller.tryTriggerAnimation(animName);
        }
    }

    public static final class ControllerRegistrar {
        private final AnimatableManager manager;

        private ControllerRegistrar(AnimatableManager manager) {
            this.manager = manager;
        }

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) {
                manager.controllers.put(controller.getName(), controller);
            }
            return this;
        }
    }
}
