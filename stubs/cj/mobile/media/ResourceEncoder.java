// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
package cj.mobile.media;

import java.io.OutputStream;

public interface ResourceEncoder<T> {
    boolean encode(Resource<T> resource, OutputStream out);

    String getId();
}
