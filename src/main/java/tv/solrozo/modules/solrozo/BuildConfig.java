package tv.solrozo.modules.solrozo;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "tv.solrozo.modules.solrozo";

    public static final String BUILD_TYPE = "release";
}
