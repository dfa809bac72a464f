package tv.solrozo.renderer.library.video;

import org.jetbrains.annotations.NotNull;

/**
 * Native settings holder for a muxer video stream. It carries in and out dimensions and pixel
 * formats, conversion and AVFrame flags, and encoder values: bit rate, thread count, preset, crf,
 * qp, rate limits, B-frame cap, bps mode and frame rate.
 */
public final class MuxerVideoStream extends MuxerStream {

    public final native @NotNull MuxerVideoStream init();

    public final native void setInWidth(int inWidth);

    public final native void setInHeight(int inHeight);

    public final native int getInWidth();

    public final native int getInHeight();

    public final native void setOutWidth(int outWidth);

    public final native void setOutHeight(int outHeight);

    public final native int getOutWidth();

    public final native int getOutHeight();

    /**
     * setWidth and setHeight have no matching getters and sit apart from the separate in and out
     * size setters.
     */
    public final native void setWidth(int width);

    public final native void setHeight(int height);

    /**
     * Pixel formats are passed as raw ints, with separate setters and getters for in and out.
     */
    public final native void setInPixelFormat(int pixelFormat);

    public final native int getInPixelFormat();

    public final native void setOutPixelFormat(int pixelFormat);

    public final native int getOutPixelFormat();

    /**
     * A flag set by the caller through setNeedConvert, in parallel with MuxerAudioStream's flag of
     * the same name.
     */
    public final native boolean isNeedConvert();

    public final native void setNeedConvert(boolean needConvert);

    public final native boolean isUseAvFrame();

    public final native void setUseAvFrame(boolean useAvFrame);

    public final native int getBitRate();

    public final native void setBitRate(int bitRate);

    public final native int getThreadCount();

    public final native void setThreadCount(int threadCount);

    /**
     * Preset and bps mode are plain Strings, so the Java side accepts any value.
     */
    public final native @NotNull String getPreset();

    public final native void setPreset(@NotNull String preset);

    public final native int getCrfValue();

    public final native void setCrfValue(int crfValue);

    public final native int getQpValue();

    public final native void setQpValue(int qpValue);

    /**
     * Rate limits are two separate ints, independent of the bit rate setter above.
     */
    public final native int getRcMaxRate();

    public final native void setRcMaxRate(int rcMaxRate);

    public final native int getRcMinRate();

    public final native void setRcMinRate(int rcMinRate);

    public final native int getMaxBFrames();

    public final native void setMaxBFrames(int maxBFrames);

    public final native @NotNull String getBpsMode();

    public final native void setBpsMode(@NotNull String bpsMode);

    /**
     * Frame rate is an int here, whereas VideoDecoder exposes its source and target frame rates as
     * doubles.
     */
    public final native int getFrameRate();

    public final native void setFrameRate(int frameRate);
}
