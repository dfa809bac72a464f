/*
 * Immutable value object that carries one position as a double and has no behavior beyond its
 * getter.
 */
package tv.solrozo.modules.main.flow;

public final class FlowVideoSeekEvent {
    public final double position;

    public FlowVideoSeekEvent(double position) {
        this.position = position;
    }

    public final double getPosition() {
        return this.position;
    }
}
