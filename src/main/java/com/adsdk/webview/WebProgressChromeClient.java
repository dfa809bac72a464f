/*
 * Mirrors a WebView's load progress and page title onto views held by a WebAdHelper, and ignores
 * both once the hosting activity is finishing.
 */
package com.adsdk.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.torvalia.adsdk.lib.helper.imp.WebAdHelper;

public final class WebProgressChromeClient extends WebChromeClient {
    public final Activity activity;
    public final WebAdHelper viewHolder;

    public WebProgressChromeClient(WebAdHelper webAdHelper, Activity activity) {
        this.viewHolder = webAdHelper;
        this.activity = activity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i2) {
        super.onProgressChanged(webView, i2);
        // No view is touched once the activity is finishing.
        if (this.activity.isFinishing()) {
            return;
        }
        // A missing progress bar is skipped; for example, a value of 45 sets the bar to 45.
        ProgressBar progressBar = this.viewHolder.progressBar;
        if (progressBar != null) {
            // Below 100 only the value is set. At 100 the bar is hidden instead, and nothing here
            // shows it again.
            if (i2 < 100) {
                progressBar.setProgress(i2);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        if (this.activity.isFinishing()) {
            return;
        }
        // The title target must implement TitleSettable, or the cast below throws; a null target
        // is skipped.
        Object view = this.viewHolder.titleTarget;
        if (view != null) {
            // Null or empty titles are dropped, so setTitle only receives non-empty text.
            if (TextUtils.isEmpty(str)) {
                return;
            }
            ((TitleSettable) view).setTitle(str);
        }
    }
}
