// Stand-in for the Kwai OpenSDK (com.github.kwaiopen:kwai-opensdk-withauth, JitPack only).
// The Kwai apps are never installed here: a share request is answered, on the main thread, with
// a "not installed" response to the registered listener, and sendReq returns false.
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;

import java.util.UUID;

public class KwaiOpenAPI {
    public static final int ERROR_APP_NOT_INSTALLED = -1005;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String sessionId = UUID.randomUUID().toString();
    private IKwaiAPIEventListener listener;

    public KwaiOpenAPI(Context context) {
    }

    public String getOpenAPISessionId() {
        return sessionId;
    }

    public void addKwaiAPIEventListerer(IKwaiAPIEventListener listener) {
        this.listener = listener;
    }

    public void removeKwaiAPIEventListerer() {
        this.listener = null;
    }

    public boolean sendReq(BaseReq req, Activity activity) {
        MAIN.post(() -> {
            IKwaiAPIEventListener l = listener;
            if (l != null) {
                BaseResp resp = new BaseResp();
                resp.errorCode = ERROR_APP_NOT_INSTALLED;
                resp.errorMsg = "kwai app not installed";
                l.onRespResult(resp);
            }
        });
        return false;
    }
}
