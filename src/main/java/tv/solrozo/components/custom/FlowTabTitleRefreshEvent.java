/*
 * Has no fields, so only its type carries meaning when it is sent as an event.
 */
package tv.solrozo.components.custom;

public final class FlowTabTitleRefreshEvent {
}
