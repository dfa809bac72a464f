// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
// The device id the SDK stored earlier (null before one is stored).
package cj.mobile.media;

import android.content.Context;
import android.content.SharedPreferences;

public final class DeviceIdStore {
    private static DeviceIdStore instance;
    private final SharedPreferences preferences;

    private DeviceIdStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("cj_device_id", Context.MODE_PRIVATE);
    }

    public static synchronized DeviceIdStore getInstance(Context context) {
        if (instance == null) instance = new DeviceIdStore(context);
        return instance;
    }

    public String readId() {
        return preferences.getString("id", null);
    }
}
