/*
 * Holds the top-level settings of the mv config: title, subtitle, editor, audio tracks, timed
 * segments, song, template, album and display switches. Every member is a native method, so the
 * values live in the native object behind NativeObject and the Java class declares no fields.
 * Arrays are read and replaced as a whole through the array setters rather than item by item.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

final public class UserConfig extends NativeObject {

    /**
     * Returns a non-null instance built with no input, unlike the overload below, which starts
     * from a Value.
     */
    public final native @NotNull UserConfig init();

    /**
     * Hands a Value from the library json package to the native side; the result is annotated
     * non-null, unlike the Value-based init of the mv photo and video entries.
     */
    public final native @NotNull UserConfig init(@NotNull Value value);

    public final native @NotNull String getTitle();

    public final native void setTitle(@NotNull String title);

    public final native @NotNull String getSubtitle();

    public final native void setSubtitle(@NotNull String subtitle);

    public final native @NotNull String getEditor();

    public final native void setEditor(@NotNull String editor);

    /**
     * Returns the whole track array; changing the tracks means building a complete new array and
     * passing it to setAudios.
     */
    public final native @NotNull UserConfigAudio[] getAudios();

    public final native void setAudios(@NotNull UserConfigAudio[] audios);

    public final native @NotNull UserConfigSegment[] getSegments();

    public final native void setSegments(@NotNull UserConfigSegment[] segments);

    /**
     * Annotated nullable while setSongConfig only accepts non-null, so callers must handle an
     * absent song config but the setter offers no way to pass null back.
     */
    public final native @Nullable SongConfig getSongConfig();

    public final native void setSongConfig(@NotNull SongConfig songConfig);

    public final native @NotNull TemplateConfig getTemplateConfig();

    public final native void setTemplateConfig(@NotNull TemplateConfig templateConfig);

    /**
     * Unlike the song config, both getter and setter of the album are annotated nullable, so null
     * is a declared value in either direction.
     */
    public final native @Nullable AlbumConfig getAlbum();

    public final native void setAlbum(@Nullable AlbumConfig album);

    public final native boolean getFreeStyle();

    public final native void setFreeStyle(boolean freeStyle);

    /**
     * Named without the get prefix used by getFreeStyle; it pairs with setHideLyrics.
     */
    public final native boolean hideLyrics();

    public final native void setHideLyrics(boolean hideLyrics);

    public final native boolean hideHeader();

    public final native void setHideHeader(boolean hideHeader);

    /**
     * Nullable in both directions, like the album.
     */
    public final native @Nullable CustomTemplateConfig getCustomTemplateConfig();

    public final native void setCustomTemplateConfig(@Nullable CustomTemplateConfig customTemplateConfig);
}
