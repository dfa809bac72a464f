// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java:
// the views of the SDK's web ad page.
package com.torvalia.adsdk.lib.helper.imp;

import android.widget.ProgressBar;

public class WebAdHelper {
    public ProgressBar progressBar;
    public Object titleTarget;
}
