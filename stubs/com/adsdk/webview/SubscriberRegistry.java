// Stand-in for the Ptg ad SDK's web-ad classes (com.adsdk.webview, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
// The listeners (weakly held) that new ad listeners of a slot are forwarded to.
package com.adsdk.webview;

import java.util.Map;
import java.util.WeakHashMap;

public final class SubscriberRegistry {
    public final Map<AdSlotListener<?>, Boolean> subscribers = new WeakHashMap<>();

    public void subscribe(AdSlotListener<?> parent, AdSlotListener<?> slot) {
        if (parent == null) return;
        synchronized (subscribers) {
            subscribers.put(parent, Boolean.TRUE);
        }
    }

    /** Events are not recorded here, so a new listener has nothing to catch up on. */
    public void replay(AdListener2 listener) {
    }
}
