// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
// The player interface VideoPlayer implements.
package cj.mobile.media;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.talnobex.insightvision.openadsdk.player.model.PlayerState;

import java.util.Map;

public interface Player2 {
    void start();

    void pause();

    void stop();

    void release();

    void prepareAsync();

    boolean isPlaying();

    boolean isLooping();

    PlayerState getState();

    float getVolume();

    void setVolume(float volume);

    long getDuration();

    long getCurrentPosition();

    void seekTo(long position);

    void setDataSource(String path);

    void setDataSource(Context context, Uri uri, Map<String, String> headers);

    void setDataSource(Context context, String path);

    void setSurface(Surface surface);

    void setInfoListener(InfoListener infoListener);

    void setErrorListener(ErrorListener errorListener);

    void setProgressListener(ProgressListener progressListener);

    void setSizeChangedListener(SizeChangedListener sizeChangedListener);

    void setStateListener(StateListener stateListener);
}
