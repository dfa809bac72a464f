// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
package com.torvalia.ptgapi.download.interfaces;

public interface InstalledCallback {
    void onInstalled(String packageName);
}
