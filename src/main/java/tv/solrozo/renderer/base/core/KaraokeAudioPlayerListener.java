/*
 * Callbacks from KaraokeAudioPlayer: start, stop and error name the player, which may be null;
 * onRecord passes a non-null ByteBuffer with a start time; onCalculateLatency passes a latency in
 * milliseconds.
 */
package tv.solrozo.renderer.base.core;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeInterface;

public interface KaraokeAudioPlayerListener extends NativeInterface {

    void onStart(@Nullable KaraokeAudioPlayer audioPlayer);
    void onStop(@Nullable KaraokeAudioPlayer audioPlayer);
    void onError(@Nullable KaraokeAudioPlayer audioPlayer);
    void onRecord(@NotNull ByteBuffer outputBuffer, double startTime);
    void onCalculateLatency(double latencyMs);
}
