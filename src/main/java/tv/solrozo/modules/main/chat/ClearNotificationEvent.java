/*
 * An empty class with no fields, so only its type carries meaning.
 */
package tv.solrozo.modules.main.chat;

public final class ClearNotificationEvent {
}
