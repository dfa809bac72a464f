/*
 * Immutable pair of a success flag and an int code, set once in the constructor and readable
 * directly or through getters.
 */
package tv.solrozo.components;

public final class WorkPublishEvent {
    public final boolean success;
    public final int code;

    public WorkPublishEvent(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final int getCode() {
        return this.code;
    }
}
