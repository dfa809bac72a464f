// Stand-in for the HTEffect beauty/face-effect SDK (com.solsarel.hteffect, native, not on Maven
// Central); its Java front (HTEffect, HTNet, ...) is in src/main/java:
// the body of the licence request (JSON by Gson).
package com.solsarel.hteffect.net;

public class AuthRequest {
    private final String bundleId;

    public AuthRequest(String bundleId) {
        this.bundleId = bundleId;
    }
}
