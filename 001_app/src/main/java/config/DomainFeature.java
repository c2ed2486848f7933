package config;

/**
 * Whether users' domains are shown. The code names no feature id for it, so it reads as off, like
 * the unnamed flags of app.config.FeatureFlags.
 */
public final class DomainFeature {
    public static boolean isEnabled() {
        return false;
    }

    private DomainFeature() {}
}
