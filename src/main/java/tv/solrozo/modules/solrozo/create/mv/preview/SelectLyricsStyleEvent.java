/*
 * Declares no members, so an instance carries nothing but its type.
 */
package tv.solrozo.modules.solrozo.create.mv.preview;

public final class SelectLyricsStyleEvent {
}
