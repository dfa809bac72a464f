// Stand-in for the Kwai OpenSDK (com.github.kwaiopen:kwai-opensdk-withauth, JitPack only).
// The Kwai apps are never installed here: a login request fails with "not installed", reported on
// the main thread.
package com.kwai.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

public class KwaiAuthAPI {
    public static final int ERROR_APP_NOT_INSTALLED = -1005;
    private static final KwaiAuthAPI INSTANCE = new KwaiAuthAPI();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
    }

    public static KwaiAuthAPI getInstance() {
        return INSTANCE;
    }

    public boolean sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onFailed("kwai app not installed", ERROR_APP_NOT_INSTALLED,
                    "neither kwai_app nor nebula_app is installed"));
        }
        return false;
    }
}
