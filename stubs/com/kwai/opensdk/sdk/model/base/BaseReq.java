// Stand-in for the Kwai OpenSDK (com.github.kwaiopen:kwai-opensdk-withauth, JitPack only).
package com.kwai.opensdk.sdk.model.base;

public abstract class BaseReq {
    public String transaction;
    public String sessionId;
    public void setPlatformArray(String[] platformArray) {
    }
}
