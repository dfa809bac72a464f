/*
 * Wraps an ad slot so that listeners attached to it are kept in an ordered set, forwarded to every
 * subscriber in a shared SubscriberRegistry, and then replayed. Each wrapper holds its slot
 * weakly. Copies made through createCustomerAdSlot or write share that reference and start with
 * the same listeners.
 */
package com.adsdk.webview;

import com.torvalia.adsdk.lib.model.AdSlot;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.UUID;

public final class ObservableAdSlot extends BaseAdSlot implements AdSlotListener<AdSlot> {
    public final LinkedHashSet listeners;
    public final AdSlotListener<?> parent;
    public final SubscriberRegistry registry;
    public WeakReference<AdSlot> slotRef;

    // Placeholder constructor; always throws.
    public ObservableAdSlot() {
        super();
        throw null;
    }

    public ObservableAdSlot(AdSlotListener<?> adSlotListener, AdSlot adSlot, SubscriberRegistry subscriberRegistry) {
        super(0);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // The set is assigned before write(this) below, because when the wrapped slot is itself an
        // ObservableAdSlot, its write copies listeners into this object.
        this.listeners = linkedHashSet;
        this.parent = adSlotListener;
        UUID.randomUUID().toString();
        this.registry = subscriberRegistry;
        adSlot.write(this);
        // This is set after write, so it replaces any reference copied in during that call.
        this.slotRef = new WeakReference<>(adSlot);
        subscriberRegistry.subscribe(adSlotListener, this);
    }

    @Override // com.adsdk.webview.BaseAdSlot
    public final AdSlot createCustomerAdSlot(CustomerSpec customerSpec) {
        AdSlot adSlot = super.createCustomerAdSlot(customerSpec);
        ObservableAdSlot observableAdSlot = new ObservableAdSlot(this.parent, adSlot, this.registry);
        // Points the copy at the original slot rather than the one just built by super, replacing
        // the reference its constructor stored.
        observableAdSlot.slotRef = this.slotRef;
        observableAdSlot.listeners.clear();
        observableAdSlot.listeners.addAll(this.listeners);
        return observableAdSlot;
    }

    @Override // com.adsdk.webview.BaseAdSlot
    public final AdSlot write(AdSlot adSlot) {
        super.write(adSlot);
        if (adSlot instanceof ObservableAdSlot) {
            ObservableAdSlot observableAdSlot = (ObservableAdSlot) adSlot;
            observableAdSlot.slotRef = this.slotRef;
            observableAdSlot.listeners.clear();
            observableAdSlot.listeners.addAll(this.listeners);
        }
        return adSlot;
    }

    @Override // com.adsdk.webview.AdSlotListener
    public final SubscriberRegistry getRegistry() {
        return this.registry;
    }

    @Override // com.adsdk.webview.AdSlotListener
    public final ObservableAdSlot addListener(AdListener2 adListener2) {
        boolean add;
        synchronized (this.listeners) {
            // Adding a listener that is already in the set does nothing: it is neither forwarded
            // nor replayed.
            add = !this.listeners.contains(adListener2) ? this.listeners.add(adListener2) : false;
        }
        if (add) {
            SubscriberRegistry subscriberRegistry = this.registry;
            ArrayList arrayList = new ArrayList();
            // The subscribers are copied under the lock and called only after the lock is
            // released.
            synchronized (subscriberRegistry.subscribers) {
                arrayList.addAll(subscriberRegistry.subscribers.keySet());
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((AdSlotListener) it.next()).addListener(adListener2);
            }
            this.registry.replay(adListener2);
        }
        // Returns this wrapper, so calls can be chained.
        return this;
    }
}
