package tv.solrozo.components;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "tv.solrozo.components";
  public static final String BUILD_TYPE = "release";
}
