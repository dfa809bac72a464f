/*
 * Immutable event that carries two counts, exposed both as public final fields and through
 * getters.
 */
package tv.solrozo.components.custom;

public final class MineTabItemCountChangeEvent {
    public final int firstCount;
    public final int secondCount;

    public MineTabItemCountChangeEvent(int firstCount, int secondCount) {
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }

    public int getSecondCount() {
        return secondCount;
    }

    public int getFirstCount() {
        return firstCount;
    }
}
