/*
 * Holds private string constants: two media-format keys spelled as in Android's MediaFormat, and
 * the MIME types for H.264 video (video/avc) and AAC audio (audio/mp4a-latm).
 */
package tv.solrozo.renderer.android;

import org.jetbrains.annotations.NotNull;

public final class MuxerKt {
    @NotNull
    private static final String MEDIA_FORMAT_KEY_PCM_ENCODING = "pcm-encoding";
    @NotNull
    private static final String MEDIA_FORMAT_KEY_LEVEL = "level";
    @NotNull
    private static final String VIDEO_MIME_TYPE = "video/avc";
    @NotNull
    private static final String AUDIO_MIME_TYPE = "audio/mp4a-latm";

}
