// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
// What a request is built for (read by RequestBuilder2 subclasses).
package cj.mobile.media;

public class RequestParams {
}
