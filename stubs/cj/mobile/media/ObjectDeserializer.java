// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
package cj.mobile.media;

import java.lang.reflect.Type;

public interface ObjectDeserializer {
    <T> T deserialize(JsonParser parser, Type type, Object fieldName);
}
