// Stand-in for the Kwai OpenSDK (com.github.kwaiopen:kwai-opensdk-withauth, JitPack only).
package com.kwai.auth.common;

public class InternalResponse {
    private final String code;

    public InternalResponse(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
