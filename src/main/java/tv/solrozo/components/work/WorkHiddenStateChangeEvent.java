/*
 * Immutable event pairing a work id with a hidden flag, both final fields set once in the
 * constructor and exposed through plain getters.
 */
package tv.solrozo.components.work;

public final class WorkHiddenStateChangeEvent {
    public final int workId;

    public final boolean hidden;

    public WorkHiddenStateChangeEvent(int workId, boolean hidden) {
        this.workId = workId;
        this.hidden = hidden;
    }

    public final int getWorkId() {
        return workId;
    }

    public final boolean getHidden() {
        return hidden;
    }
}
