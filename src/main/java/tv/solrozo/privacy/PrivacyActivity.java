/*
 * Activity that shows a web page. onCreate reads the "url" extra from the launching intent, and
 * createRootFragment wraps that url in WebViewArguments, serialized to JSON, as the arguments for
 * a WebViewFragment.
 */
package tv.solrozo.privacy;

import android.os.BaseBundle;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.BaseAppActivity;
import tv.solrozo.base.screen.RootScreenFragment;
import tv.solrozo.components.ui.WebViewArguments;
import tv.solrozo.components.ui.WebViewFragment;
import tv.solrozo.libraries.navigation.NavigatableFragment;

public final class PrivacyActivity extends BaseAppActivity {

    @Nullable
    public String url;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @Nullable
    public RootScreenFragment createRootFragment() {
        NavigatableFragment.Companion companion = NavigatableFragment.Companion;
        String str = this.url;
        // If the intent has no extras, or no url extra, the page url becomes an empty string
        // instead of null.
        if (str == null) {
            str = "";
        }
        return companion.create(WebViewFragment.class, new WebViewArguments(str).toJsonString());
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        BaseBundle extras = getIntent().getExtras();
        // This runs before super.onCreate, so url is already set by the time the base activity's
        // creation runs.
        this.url = extras != null ? extras.getString("url") : null;
        super.onCreate(bundle);
    }
}
