// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
// The SDK's hold on the application.
package cj.mobile.media;

import android.app.Application;

public final class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();
    private Application application;

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
