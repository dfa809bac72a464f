/*
 * Native settings for a muxer audio stream: in and out AudioFormat, a conversion flag, an AVFrame
 * flag and a bit rate, each with a getter and setter.
 */
package tv.solrozo.renderer.library.video;

import org.jetbrains.annotations.NotNull;

public final class MuxerAudioStream extends MuxerStream {

    public final native @NotNull MuxerAudioStream init();

    /**
     * AudioFormat.isSameFormat can compare the in and out formats set here. The conversion flag
     * below is still set separately, through setNeedConvert.
     */
    public final native void setInFormat(@NotNull AudioFormat inFormat);

    public final native void setOutFormat(@NotNull AudioFormat outFormat);

    public final native @NotNull AudioFormat getInFormat();

    public final native @NotNull AudioFormat getOutFormat();

    public final native boolean isNeedConvert();

    public final native void setNeedConvert(boolean needConvert);

    /**
     * Boolean flag stored natively, paired with setUseAvFrame. It is independent of the
     * needConvert flag.
     */
    public final native boolean isUseAvFrame();

    public final native void setUseAvFrame(boolean useAvFrame);

    public final native int getBitRate();

    public final native void setBitRate(int bitRate);
}
