/*
 * Carries one unread count fixed at construction, readable as a public final field or through
 * getUnreadCount.
 */
package tv.solrozo.modules.main.components;

public final class MessageUnreadCountChangeEvent {
    public final int unreadCount;

    public MessageUnreadCountChangeEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public final int getUnreadCount() {
        return this.unreadCount;
    }
}
