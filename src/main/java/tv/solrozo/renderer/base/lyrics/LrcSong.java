/*
 * Final Song subclass whose only member is a native init override returning LrcSong rather than
 * Song.
 */
package tv.solrozo.renderer.base.lyrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LrcSong extends Song {

    @Override
    @NotNull
    public native LrcSong init(@NotNull String content, @Nullable String extension, int duration, int offset);

}
