// Stand-in for the Ptg ad SDK's web-ad classes (com.adsdk.webview, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
// One ad registered for a slot; the ad is held weakly.
package com.adsdk.webview;

import com.torvalia.adsdk.lib.interf.PtgAd;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class SlotAdEntry {
    public final ObservableAdSlot slot;
    public final Reference<PtgAd> slotRef;

    public SlotAdEntry(ObservableAdSlot slot, PtgAd ad) {
        this.slot = slot;
        this.slotRef = new WeakReference<>(ad);
    }
}
