// Stand-in for the Kwai OpenSDK (com.github.kwaiopen:kwai-opensdk-withauth, JitPack only).
package com.kwai.auth;

import com.kwai.auth.common.InternalResponse;

public interface ILoginListener {
    void onSuccess(InternalResponse response);

    void onFailed(String error, int errorCode, String errorDetail);

    void onCancel();
}
