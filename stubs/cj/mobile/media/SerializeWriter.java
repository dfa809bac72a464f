// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
// Collects written JSON text; features holds SerializerFeature masks.
package cj.mobile.media;

public class SerializeWriter {
    public int features;
    private final StringBuilder buffer = new StringBuilder();

    public void write(String text) {
        buffer.append(text);
    }

    public void writeNull() {
        buffer.append("null");
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
