// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
package com.torvalia.adsdk.lib.model;

public class AdSlot {
    /** Copies this slot's settings into the target and returns it. */
    public AdSlot write(AdSlot target) {
        return target;
    }
}
