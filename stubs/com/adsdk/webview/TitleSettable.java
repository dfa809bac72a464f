// Stand-in for the Ptg ad SDK's web-ad classes (com.adsdk.webview, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
package com.adsdk.webview;

public interface TitleSettable {
    void setTitle(CharSequence title);
}
