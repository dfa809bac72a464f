/*
 * Keeps one process-wide mapping between ad slots, their observable wrappers and the ads
 * registered on them. All three maps are weakly keyed, so an entry can drop once its key is no
 * longer strongly held elsewhere. wrap resolves a raw or wrapped slot to one wrapper per
 * underlying slot. register files each ad under that wrapper and records the reverse ad-to-wrapper
 * link. Each map is guarded by locking on the map itself.
 */
package com.adsdk.webview;

import com.torvalia.adsdk.lib.interf.PtgAd;
import com.torvalia.adsdk.lib.model.AdSlot;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class AdSlotRegistry {
    /**
     * Shared parent listener handed to every wrapper that wrap creates.
     */
    public final AdEventBus root = new AdEventBus();
    /**
     * Maps a wrapper to its list of SlotAdEntry; register keeps at most one entry per ad, compared
     * by identity.
     */
    public final WeakHashMap adsBySlot = new WeakHashMap();
    public final WeakHashMap slotByAd = new WeakHashMap();
    public final WeakHashMap wrappersBySlot = new WeakHashMap();
    public static final AdSlotRegistry instance = new AdSlotRegistry();

    public final void register(AdSlot adSlot, PtgAd ptgAd) {
        if (adSlot == null || ptgAd == null) {
            return;
        }
        ObservableAdSlot wrap = wrap(adSlot);
        Object obj = null;
        ArrayList arrayList = new ArrayList();
        synchronized (this.adsBySlot) {
            List list = (List) this.adsBySlot.get(wrap);
            if (list != null) {
                arrayList.addAll(list);
            }
        }
        // The first duplicate check scans a copy taken under the lock, so the scan runs without
        // holding it; a match makes the call a no-op.
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                SlotAdEntry slotAdEntry = (SlotAdEntry) it.next();
                Reference reference = slotAdEntry.slotRef;
                if ((reference != null ? (PtgAd) reference.get() : null) == ptgAd) {
                    obj = slotAdEntry;
                    break;
                }
            }
        }
        if (obj == null) {
            SlotAdEntry slotAdEntry2 = new SlotAdEntry(wrap, ptgAd);
            synchronized (this.adsBySlot) {
                List list2 = (List) this.adsBySlot.get(wrap);
                if (list2 == null) {
                    list2 = new ArrayList();
                }
                // The check runs again under the lock because another thread may have added the
                // same ad after the copy was taken; in that case the reverse link is left as it
                // was.
                for (Object entry : list2) {
                    Reference ref = ((SlotAdEntry) entry).slotRef;
                    if ((ref != null ? (PtgAd) ref.get() : null) == ptgAd) {
                        return;
                    }
                }
                list2.add(slotAdEntry2);
                this.adsBySlot.put(wrap, list2);
            }
            synchronized (this.slotByAd) {
                this.slotByAd.put(ptgAd, wrap);
            }
        }
    }

    public final boolean contains(AdSlot adSlot) {
        synchronized (this.wrappersBySlot) {
            // Only the raw slot is looked up as a key; a wrapper passed here is not unwrapped.
            if (adSlot == null || !this.wrappersBySlot.containsKey(adSlot)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the single wrapper for the underlying slot, creating it on first use. A wrapper
     * passed in is unwrapped first; if its slot has been cleared, that same wrapper is returned
     * unchanged. A null raw slot gives null.
     */
    public final ObservableAdSlot wrap(AdSlot adSlot) {
        ObservableAdSlot observableAdSlot = null;
        if (adSlot instanceof ObservableAdSlot) {
            observableAdSlot = (ObservableAdSlot) adSlot;
            adSlot = observableAdSlot.slotRef.get();
        }
        synchronized (this.wrappersBySlot) {
            if (adSlot != null) {
                if (!this.wrappersBySlot.containsKey(adSlot)) {
                    observableAdSlot = new ObservableAdSlot(this.root, adSlot, new SubscriberRegistry());
                    this.wrappersBySlot.put(adSlot, observableAdSlot);
                } else {
                    observableAdSlot = (ObservableAdSlot) this.wrappersBySlot.get(adSlot);
                }
            }
        }
        return observableAdSlot;
    }
}
