// Stand-in for the Douyin OpenSDK (com.bytedance.ies.ugc.aweme:opensdk-china-external, not on Maven Central).
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public static final int ERROR_CODE_OK = 0;

    public int errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return errorCode == ERROR_CODE_OK;
    }

    public abstract int getType();
}
