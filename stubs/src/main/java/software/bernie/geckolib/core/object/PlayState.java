package software.bernie.geckolib.core.object;

/** Stand-in for GeckoLib 4 (the host's library). */
public enum PlayState {
    CONTINUE,
    STOP
}
