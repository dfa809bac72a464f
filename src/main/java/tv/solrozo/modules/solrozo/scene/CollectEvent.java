/*
 * Immutable value pairing a collect count with a collected flag; both can be read through the
 * public final fields or the matching getters.
 */
package tv.solrozo.modules.solrozo.scene;

public final class CollectEvent {
    public final int collectCount;
    public final boolean collected;

    public CollectEvent(int collectCount, boolean collected) {
        this.collectCount = collectCount;
        this.collected = collected;
    }

    public final boolean getCollected() {
        return this.collected;
    }

    public final int getCollectCount() {
        return this.collectCount;
    }
}
