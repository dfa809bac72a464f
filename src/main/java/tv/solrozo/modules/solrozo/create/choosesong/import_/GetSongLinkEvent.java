/*
 * Event that carries no data, so its type alone is the message.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_;

public final class GetSongLinkEvent {
}
