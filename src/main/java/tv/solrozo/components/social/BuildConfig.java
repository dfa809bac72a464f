package tv.solrozo.components.social;

/**
 * Build constant read by WXApiManager: the id of the application this code is built into (the
 * manifest's package), as the app's generated BuildConfig would carry it.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "tv.solrozo";
}
