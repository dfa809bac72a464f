// Stand-in for the HTEffect beauty/face-effect SDK (com.solsarel.hteffect, native, not on Maven
// Central); its Java front (HTEffect, HTNet, ...) is in src/main/java:
// the licence answer's data (read by Gson).
package com.solsarel.hteffect.net;

import com.solsarel.hteffect.model.HTPrompt;

public class AuthResultData {
    private String license;
    private HTPrompt prompt;
    private String url;

    public String getLicense() {
        return license;
    }

    public HTPrompt getPrompt() {
        return prompt;
    }

    public String getUrl() {
        return url;
    }
}
