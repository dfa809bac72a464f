// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
package cj.mobile.media;

public class JsonSerializer {
    public final SerializeWriter out;

    public JsonSerializer(SerializeWriter out) {
        this.out = out;
    }
}
