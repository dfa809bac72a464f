/*
 * Native description of audio samples, built from an int sample format, an int sample rate and a
 * long channel layout. Each of these can be read and set afterwards.
 */
package tv.solrozo.renderer.library.video;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class AudioFormat extends NativeObject {

    public final native @NotNull AudioFormat init(int sampleFormat, int sampleRate, long channelLayout);

    public final native int getSampleFormat();

    public final native int getSampleRate();

    public final native long getChannelLayout();

    /**
     * Channel count and bytes per sample are read natively, not passed to init. Channel count also
     * has its own setter, separate from setChannelLayout.
     */
    public final native int getChannelCount();

    public final native int getBytesPerSample();

    public final native boolean isPlanner();

    /**
     * Compares natively with another AudioFormat. AudioDecoder and MuxerAudioStream both hold in
     * and out formats of this type.
     */
    public final native boolean isSameFormat(@NotNull AudioFormat format);

    public final native void setChannelCount(int count);

    public final native void setChannelLayout(long channelLayout);

    public final native void setSampleRate(int sampleRate);

    public final native void setSampleFormat(int sampleFormat);
}
