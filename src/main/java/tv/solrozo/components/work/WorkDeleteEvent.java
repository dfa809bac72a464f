/*
 * An instance carries no data, so receivers learn only the event's type, not which work was
 * involved.
 */
package tv.solrozo.components.work;

public final class WorkDeleteEvent {
}
