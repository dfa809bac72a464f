package tv.solrozo.modules.ktv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.solrozo.modules.ktv";
  public static final String BUILD_TYPE = "release";
}
