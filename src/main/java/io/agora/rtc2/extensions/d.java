/*
 * Creates an audio playback capture configuration builder bound to the given media projection;
 * this class needs Android 10 (API 29) or later.
 */
package io.agora.rtc2.extensions;

import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;

public final class d
{
    public static AudioPlaybackCaptureConfiguration.Builder a(MediaProjection mediaProjection)
    {
        return new AudioPlaybackCaptureConfiguration.Builder(mediaProjection);
    }
}
