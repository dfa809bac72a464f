// Stand-in for the Ptg ad SDK's web-ad classes (com.adsdk.webview, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
// What a customer copy of a slot is made for.
package com.adsdk.webview;

public class CustomerSpec {
}
