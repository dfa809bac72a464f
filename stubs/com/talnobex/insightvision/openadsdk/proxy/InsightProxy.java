// Stand-in for the InsightVision ad SDK (com.talnobex.insightvision.openadsdk, vendor AAR, not on
// Maven Central); its download activity is in src/main/java.
// The SDK's global access point. The application is the process's current one; there is no
// image loader (every load fails) and no user agent beyond the system's.
package com.talnobex.insightvision.openadsdk.proxy;

import android.app.Application;
import android.content.res.Configuration;

import com.talnobex.insightvision.openadsdk.image.IImageCallBack;
import com.talnobex.insightvision.openadsdk.image.util.ImageConfig;

public final class InsightProxy {
    private static final InsightProxy INSTANCE = new InsightProxy();
    private final ImageLoader imageLoader = new ImageLoader();

    public static class ImageLoader {
        public void load(ImageConfig config, IImageCallBack callback) {
            if (callback != null) callback.onFailure("no image loader");
        }
    }

    private InsightProxy() {
    }

    public static InsightProxy getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    public static boolean isPad() {
        Application app = getApplication();
        return app != null && (app.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
