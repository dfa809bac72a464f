/*
 * Abstract native audio frame that exposes its sample format, sample count, channel layout and
 * sample data.
 */
package tv.solrozo.renderer.library.video;

import java.nio.ByteBuffer;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public abstract class AudioFrame extends NativeObject {

    public final native int getSampleFormat();

    public final native int getSampleCount();

    public final native long getChannelLayout();

    /**
     * Returned as a List of ByteBuffer, so callers must handle more than one buffer per frame.
     */
    public final native @NotNull List<ByteBuffer> getData();
}
