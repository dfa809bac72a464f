// Stand-in for the Kwai OpenSDK (com.github.kwaiopen:kwai-opensdk-withauth, JitPack only).
package com.kwai.auth.login.kwailogin;

public class KwaiAuthRequest {
    private KwaiAuthRequest() {
    }

    /**
     * Setters here ignore their arguments, unlike the SDK builder, which keeps them in the built
     * request.
     */
    public static class Builder {
        public Builder setState(String state) {
            return this;
        }

        public Builder setAuthMode(String authMode) {
            return this;
        }

        public Builder setLoginType(int loginType) {
            return this;
        }

        public Builder setRequiredScopes(String scopes) {
            return this;
        }

        public Builder setPlatformArray(String[] platforms) {
            return this;
        }

        public KwaiAuthRequest build() {
            return new KwaiAuthRequest();
        }
    }
}
