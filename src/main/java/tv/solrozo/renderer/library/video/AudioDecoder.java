/*
 * Native audio decoder opened on a file path. It exposes the input AudioFormat, a settable output
 * AudioFormat, the duration, metadata fields and frame-by-frame reading.
 */
package tv.solrozo.renderer.library.video;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class AudioDecoder extends NativeObject {

    public final native @NotNull AudioDecoder init(@NotNull String filePath);

    public final native @NotNull String getFilePath();

    public final native @NotNull AudioFormat getInFormat();

    public final native @NotNull AudioFormat getOutFormat();

    public final native void setOutFormat(@NotNull AudioFormat format);

    public final native @NotNull AVTime getAudioDuration();

    public final native void prepare();

    public final native void restart();

    public final native void stop();

    /**
     * Declared non-null, unlike getNextAVFrame below, which may return null and must be checked.
     */
    public final native @NotNull AudioFrame getNextFrame();

    /**
     * This overload takes an AVTime. The next one takes a plain double instead.
     */
    public final native void seek(@NotNull AVTime avTime);

    public final native void seek(double avTime);

    public final native void reset();

    public final native void readMetadata();

    public final native @NotNull String getTitle();

    public final native @NotNull String getAlbum();

    public final native @NotNull String getArtist();

    /**
     * Nullable, so callers must handle a file that yields no cover data. The title, album and
     * artist getters are non-null.
     */
    public final native @Nullable ByteBuffer getCoverData();

    public final native @Nullable AVFrame getNextAVFrame();
}
