/*
 * Declares a final class with no members beyond the implicit default constructor.
 */
package tv.solrozo.components.media;

public final class MediaFileHelper {
}
