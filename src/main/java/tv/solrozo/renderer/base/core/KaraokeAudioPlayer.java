/*
 * Java side of a native karaoke player built from route ids, an AudioFormat and two file paths,
 * one for the accompaniment track and one for the vocal track. Except for the one-argument start,
 * every method is native. Flags and volumes come in getter and setter pairs, while state, progress
 * and the recording session id can only be read. Events go to a KaraokeAudioPlayerListener set
 * through setListener.
 */
package tv.solrozo.renderer.base.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.video.AudioFormat;

public class KaraokeAudioPlayer extends NativeObject {

    public final native void setup();

    /**
     * routeIds is an int array. Like AVFrameCreator and TemplatePreviewer, this type has setup,
     * init and destroy methods.
     */
    public final native @NotNull KaraokeAudioPlayer init(@NotNull int[] routeIds, @NotNull AudioFormat audioFormat, @NotNull String accompanyPath, @NotNull String vocalPath);

    public final native void destroy();

    /**
     * Starts with no delay by passing 0.0 as startDelay to the native two-argument start; for
     * example, start(12.5) does the same as start(12.5, 0.0).
     */
    public final void start(double startTime) {
        start(startTime, 0.0);
    }

    public final native void start(double startTime, double startDelay);

    public final native void pause();

    public final native void resume();

    public final native void stop();

    public final native void setPitch(int octave);

    public final native @Nullable KaraokeAudioPlayerListener getListener();

    public final native void setListener(@Nullable KaraokeAudioPlayerListener value);

    public final native boolean isPlayAccompany();

    public final native void setPlayAccompany(boolean value);

    public final native boolean isEnableRecord();

    public final native void setEnableRecord(boolean value);

    public final native boolean isEnableLatencyCalculation();

    public final native void setEnableLatencyCalculation(boolean value);

    public final native boolean isEnableThreadAffinity();

    public final native void enableThreadAffinity(boolean value);

    public final native boolean isEnableLatencyTuner();

    public final native void enableLatencyTuner(boolean value);

    public final native int getRecordPreset();

    public final native void setRecordPreset(int value);

    public final native int getRecordingSessionId();

    public final native int getState();

    public final native double getProgress();

    public final native double getRecorderVolume();

    public final native void setRecorderVolume(double volume);

    public final native double getPlayerVolume();

    public final native void setPlayerVolume(double volume);
}
