// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
// The token reader a JsonParser works on.
package cj.mobile.media;

public interface JsonLexer {
    int token();

    void nextToken(int expect);

    int intValue();
}
