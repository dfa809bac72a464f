/*
 * Abstract native video decoder over a file. It reports size, time base, source and target frame
 * rates with their frame indices, a degree value and the duration. It returns frames one at a time
 * and can seek by time, frame index or second.
 */
package tv.solrozo.renderer.library.video;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;

public abstract class VideoDecoder extends NativeObject {

    public final native @NotNull String getFilePath();

    public final native int getWidth();

    public final native int getHeight();

    public final native @NotNull AVRational getTimeBase();

    public final native double getSourceFrameRate();

    public final native double getTargetFrameRate();

    /**
     * Only the target rate is settable here; the source rate and both frame indices are read-only.
     */
    public final native void setTargetFrameRate(double frameRate);

    public final native int getSourceFrameIndex();

    public final native int getTargetFrameIndex();

    public final native double getDegree();

    public final native @NotNull AVTime getVideoDuration();

    public final native boolean isFinished();

    public final native void restart();

    public final native void stop();

    /**
     * Nullable, unlike AudioDecoder.getNextFrame, so a null result must be handled. isFinished
     * offers a separate check.
     */
    public final native @Nullable VideoFrame getNextFrame();

    /**
     * Three seek forms are declared: by AVTime, by integer frame index, and by a double number of
     * seconds.
     */
    public final native void seek(@NotNull AVTime avTime);

    public final native void seekFrame(int frameIndex);

    public final native void seekSecond(double second);

    public final native void reset();

    public final native void prepare();
}
