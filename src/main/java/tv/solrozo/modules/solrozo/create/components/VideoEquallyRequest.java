/*
 * Request that sends duration, count, both mute flags and the renderer version as queries. It also
 * keeps the mute flags on the object, so code handling the response can read them without parsing
 * the query.
 */
package tv.solrozo.modules.solrozo.create.components;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;
import tv.solrozo.renderer.base.core.RenderContext;

public final class VideoEquallyRequest extends BaseAccountRequest {
    public final boolean muteAudio;
    public final boolean muteVideo;

    public VideoEquallyRequest(int duration, int count, boolean muteAudio, boolean muteVideo) {
        // Uses getApiBaseUrl, unlike the other requests here, which use getAppApiBaseUrl. The
        // renderer version is read from RenderContext at construction time.
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/equally", null, new VideoEquallyRequestQueries(duration, count, muteAudio, muteVideo, RenderContext.Companion.getVersion()), null, null);
        this.muteAudio = muteAudio;
        this.muteVideo = muteVideo;
    }

    public final boolean isMuteAudio() {
        return this.muteAudio;
    }

    public final boolean isMuteVideo() {
        return this.muteVideo;
    }
}
