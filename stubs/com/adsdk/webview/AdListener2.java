// Stand-in for the Ptg ad SDK's web-ad classes (com.adsdk.webview, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
// An ad listener that slots hand on to their subscribers.
package com.adsdk.webview;

public interface AdListener2 {
}
