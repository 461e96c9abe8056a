package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for GeckoLib 4 (the host's library): a sequence of clips by name, each looping or played once. */
public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenLoop(String animationName) {
        stages.add(new Stage(animationName, true));
        return this;
    }

    public RawAnimation thenPlay(String animationName) {
        stages.add(new Stage(animationName, false));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }

    public record Stage(String animationName, boolean loop) {
    }
}
