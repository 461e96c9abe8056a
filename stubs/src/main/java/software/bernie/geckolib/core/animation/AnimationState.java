package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.PlayState;

/** Stand-in for GeckoLib 4 (the host's library): what a controller's handler sees each frame. */
public class AnimationState<T> {
    private final AnimationController<T> controller;

    public AnimationState(AnimationController<T> controller) {
        this.controller = controller;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
