// Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java, native, not on Maven Central).
// There is no decoder here: the player takes its source and settings but never prepares, so no
// listener is called, nothing plays and the position and duration stay 0.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    public void setOption(int category, String name, long value) {
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
    }

    public void setSurface(Surface surface) {
    }

    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void prepareAsync() {
    }

    @Override
    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void reset() {
    }

    public void release() {
    }

    public void seekTo(long msec) {
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }
}
