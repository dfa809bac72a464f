// Stand-in for the HTEffect beauty/face-effect SDK (com.solsarel.hteffect, native, not on Maven
// Central); its Java front (HTEffect, HTNet, ...) is in src/main/java:
// the licence answer (read by Gson).
package com.solsarel.hteffect.net;

public class AuthResult {
    private AuthResultData data;

    public AuthResultData getData() {
        return data;
    }
}
