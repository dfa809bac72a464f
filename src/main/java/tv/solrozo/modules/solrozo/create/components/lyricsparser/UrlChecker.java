/*
 * Single-method contract that reports whether a non-null string is a valid URL.
 */
package tv.solrozo.modules.solrozo.create.components.lyricsparser;

import org.jetbrains.annotations.NotNull;

public interface UrlChecker {
    boolean isValidUrl(@NotNull String str);
}
