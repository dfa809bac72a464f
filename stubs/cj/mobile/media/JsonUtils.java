// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
package cj.mobile.media;

import org.json.JSONObject;

import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static String toJsonString(Object value) {
        if (value instanceof Map) return new JSONObject((Map<?, ?>) value).toString();
        return JSONObject.quote(String.valueOf(value));
    }
}
