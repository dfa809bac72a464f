/*
 * Native-backed metadata holder. add accepts a key and value string pair, getMetadata takes a key,
 * and getKeys returns a String array. Title, artist, album and by have their own string getters,
 * and getOffset returns an int. All of these are final native methods.
 */
package tv.solrozo.renderer.base.lyrics;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class Metadata extends NativeObject {

    @NotNull
    public final native Metadata init();

    @NotNull
    public final native String[] getKeys();

    @NotNull
    public final native String getTitle();

    @NotNull
    public final native String getArtist();

    @NotNull
    public final native String getAlbum();

    @NotNull
    public final native String getBy();

    public final native int getOffset();

    public final native void add(@NotNull String key, @NotNull String value);

    @NotNull
    public final native String getMetadata(@NotNull String key);

}
