// Stand-in for the Ptg ad SDK's web-ad classes (com.adsdk.webview, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
// The root every slot wrapper reports to: it keeps the ad listeners added anywhere.
package com.adsdk.webview;

import java.util.LinkedHashSet;

public final class AdEventBus implements AdSlotListener<Object> {
    public final LinkedHashSet<AdListener2> listeners = new LinkedHashSet<>();
    private final SubscriberRegistry registry = new SubscriberRegistry();

    @Override
    public SubscriberRegistry getRegistry() {
        return registry;
    }

    @Override
    public AdEventBus addListener(AdListener2 listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        return this;
    }
}
