/*
 * Immutable value object that carries one progress number as a double and has no behavior beyond
 * its getter.
 */
package tv.solrozo.modules.main.flow;

public final class FlowVideoProgressEvent {
    public final double progress;

    public FlowVideoProgressEvent(double progress) {
        this.progress = progress;
    }

    public final double getProgress() {
        return this.progress;
    }
}
