// Stand-in for the Ptg ad SDK's web-ad classes (com.adsdk.webview, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
// An ad slot whose data can be written into another slot or copied for a customer.
package com.adsdk.webview;

import com.torvalia.adsdk.lib.model.AdSlot;

public abstract class BaseAdSlot extends AdSlot {
    public final int flags;

    public BaseAdSlot() {
        this(0);
    }

    public BaseAdSlot(int flags) {
        this.flags = flags;
    }

    public AdSlot createCustomerAdSlot(CustomerSpec customerSpec) {
        return write(new AdSlot());
    }
}
