package tv.solrozo.modules.unity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.solrozo.modules.unity";
  public static final String BUILD_TYPE = "release";
}
