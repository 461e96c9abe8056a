package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.PlayState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for GeckoLib 4 (the host's library): a named controller. Each frame a triggered clip
 * takes over; otherwise the handler picks the animation. Every trigger is recorded.
 */
public class AnimationController<T> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private final List<String> triggeredNames = new ArrayList<>();
    private RawAnimation triggeredAnimation;
    private RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) {
            return false;
        }
        triggeredAnimation = animation;
        triggeredNames.add(animName);
        return true;
    }

    /** The names of the clips triggered on this controller, oldest first. */
    public List<String> getTriggeredNames() {
        return triggeredNames;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public void setAnimation(RawAnimation animation) {
        this.currentAnimation = animation;
    }

    /** Runs one frame of this controller. */
    public PlayState process() {
        if (triggeredAnimation != null) {
            currentAnimation = triggeredAnimation;
            triggeredAnimation = null;
            return PlayState.CONTINUE;
        }
        return handler.handle(new AnimationState<>(this));
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A> {
        PlayState handle(AnimationState<A> state);
    }
}
