/*
 * Wraps an Android MediaPlayer in a state machine. Each control call first checks the current
 * PlayerState with checkState and calls the MediaPlayer only when that state allows it. It then
 * records the new state through setState, which notifies the state listener. MediaPlayer callbacks
 * move the state for preparation, completion and errors. While playing, a handler message repeats
 * every 500 ms to report the position to the progress listener. The control methods catch and log
 * exceptions, so a call in the wrong state does nothing instead of throwing.
 */
package cj.mobile.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.Surface;

import com.talnobex.insightvision.openadsdk.player.PlayerError;
import com.talnobex.insightvision.openadsdk.player.model.PlayerInfo;
import com.talnobex.insightvision.openadsdk.player.model.PlayerState;

import java.util.Map;

public class VideoPlayer implements Player2, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener, PlayerHandler.Callback {
    public InfoListener infoListener;
    public ProgressListener progressListener;
    public SizeChangedListener sizeChangedListener;
    public PlayerHandler handler;

    public MediaPlayer mediaPlayer = null;
    /**
     * Changed through setState, except for the first IDLE set in the constructor, which notifies
     * no listener.
     */
    public PlayerState state;

    /**
     * Read by isLooping; it can differ from the MediaPlayer's own looping, because setLooping and
     * applyLooping each change only one of the two.
     */
    public boolean looping = true;// 默认循环播放
    /**
     * Set only by setDataSource(Context, String).
     */
    public String dataSource = "";

    public float volume = 1.0f;

    /**
     * Last percentage reported by onBufferingUpdate, from 0 to 100.
     */
    public int bufferPercent;
    public ErrorListener errorListener;
    public StateListener stateListener;

    /**
     * 构造方法
     *
     * @param isLoop 视频循环播放
     */
    public VideoPlayer(boolean isLoop) {
        // Every listener registration points at this object, so all MediaPlayer events arrive
        // through the callback methods below. If any step throws, construction still completes:
        // fields set before the failure keep their values, and later ones such as handler stay
        // null.
        looping = isLoop;
        try {
            mediaPlayer = new MediaPlayer();
            state = PlayerState.IDLE;

            mediaPlayer.setLooping(isLoop);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);

            handler = new PlayerHandler(this);
        } catch (Exception e) {
            PlayerLog.log("FantiPlayer", "InsightPlayer init error", e.getMessage());
        }
    }

    /**
     * Removes any pending tick before sending a new one, so repeated start calls never leave two
     * 500 ms loops running.
     */
    private void startProgressTimer() {
        stopProgressTimer();
        Message message = handler.obtainMessage(100);
        message.sendToTarget();
    }

    private void stopProgressTimer() {
        handler.removeMessages(100);
    }

    @Override
    public void pause() {
        try {
            // Only a STARTED player pauses; in any other state the call does nothing and logs
            // nothing.
            if (checkState(PlayerState.STARTED)) {
                PlayerLog.log("FantiPlayer", "pause ... " + getState());
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    // 更改状态
                    setState(PlayerState.PAUSED);
                    stopProgressTimer();
                }
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    @Override
    public PlayerState getState() {
        return state;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void release() {
        try {
            PlayerLog.log("FantiPlayer", "release ... " + getState());
            // After release the MediaPlayer reference is dropped, so every later control call does
            // nothing and a new VideoPlayer is needed to play again.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                setState(PlayerState.END);
                stopProgressTimer();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    public void reset() {
        try {
            PlayerLog.log("FantiPlayer", "reset ... " + getState());
            // Runs in any state and returns to IDLE, after which setDataSource must come before
            // prepareAsync again.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                setState(PlayerState.IDLE);
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            PlayerLog.log("FantiPlayer", "isPlaying ... mediaPlayer " + mediaPlayer + " this : " + this);
            if (mediaPlayer != null) {
                return mediaPlayer.isPlaying();
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }

        return false;
    }

    @Override
    public void prepareAsync() {
        try {
            PlayerLog.log("FantiPlayer", "prepareAsync ");
            // Allowed only from INITIALIZED or STOPPED. The state becomes PREPARING now and
            // PREPARED only when onPrepared fires, so start must wait for that callback.
            if (checkState(PlayerState.INITIALIZED, PlayerState.STOPPED)) {
                if (mediaPlayer != null) {
                    mediaPlayer.prepareAsync();
                    setState(PlayerState.PREPARING);
                }
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public long getDuration() {
        try {
            // Returns the duration in milliseconds, or 0 when the state is outside the listed
            // ones, PREPARED included, or when the call throws.
            if (checkState(PlayerState.STARTED, PlayerState.PAUSED, PlayerState.STOPPED, PlayerState.COMPLETED)) {
                if (mediaPlayer != null) {
                    return mediaPlayer.getDuration();
                }
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }

        return 0;
    }

    @Override
    public long getCurrentPosition() {
        try {
            // Returns 0 in IDLE, INITIALIZED, PREPARING, ERROR or END, or when the call throws.
            if (checkState(PlayerState.PREPARED, PlayerState.STARTED, PlayerState.PAUSED, PlayerState.STOPPED, PlayerState.COMPLETED)) {
                if (mediaPlayer != null) {
                    return mediaPlayer.getCurrentPosition();
                }
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }

        return 0;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 100 is the progress tick. It reports the position, clears any queued tick and
        // schedules the next one 500 ms later, so ticks go on until stopProgressTimer removes
        // them. The cast to int holds positions up to about 24 days of milliseconds.
        int what = msg.what;
        switch (what) {
            case 100:
                try {
                    notifyProgress((int) getCurrentPosition());

                    handler.removeMessages(100);
                    handler.sendMessageDelayed(handler.obtainMessage(100), 500);
                } catch (Exception e) {
                    PlayerLog.log("FantiPlayer", "InsightPlayer handleMessage error", e.getMessage());
                }
                break;
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // 更新缓冲进度
        bufferPercent = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 设置状态
        setState(PlayerState.COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // 更改状态
        PlayerLog.warn("FantiPlayer", "onError , what = " + what + " , extra = " + extra);
        // Returning true below tells MediaPlayer that the error was handled, so it does not also
        // call onCompletion.
        setState(PlayerState.ERROR);
        stopProgressTimer();

        if (errorListener != null) {
            errorListener.onError(this, new PlayerError("playerError", what, extra));
        }

        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        PlayerLog.log("FantiPlayer", "onInfo , what = " + what + " , extra = " + extra);
        if (infoListener != null) {
            // Code 701 maps to BUFFERING_START, and every other code maps to BUFFERING_END,
            // including codes that have nothing to do with buffering.
            infoListener.onInfo(what == 701 ? PlayerInfo.BUFFERING_START : PlayerInfo.BUFFERING_END);
        }

        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // 设置状态
        setState(PlayerState.PREPARED);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(this, width, height);
        }
    }

    @Override
    public void start() {
        try {
            // Allowed from PREPARED, PAUSED or COMPLETED, so a finished video can be played again;
            // each start restarts the progress ticks.
            if (checkState(PlayerState.PREPARED, PlayerState.PAUSED, PlayerState.COMPLETED)) {
                PlayerLog.log("FantiPlayer", "start ... " + getState());
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    // 更改状态
                    setState(PlayerState.STARTED);
                    startProgressTimer();
                }
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    @Override
    public void stop() {
        try {
            // Allowed from STARTED, PAUSED, PREPARED or PREPARING. start does not accept STOPPED,
            // so playing again needs prepareAsync and a new onPrepared first.
            if (checkState(PlayerState.STARTED, PlayerState.PAUSED, PlayerState.PREPARED, PlayerState.PREPARING)) {
                PlayerLog.log("FantiPlayer", "stop ... " + getState());
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    // 更改状态
                    setState(PlayerState.STOPPED);
                    stopProgressTimer();
                }
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    @Override
    public void seekTo(long position) {
        try {
            if (checkState(PlayerState.PREPARED, PlayerState.STARTED, PlayerState.PAUSED, PlayerState.COMPLETED)) {
                if (mediaPlayer != null) {
                    // From API level O, SEEK_CLOSEST seeks to the exact position rather than a
                    // nearby sync frame. Earlier levels take an int, so the long position is cast
                    // to int.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
                    } else {
                        mediaPlayer.seekTo((int) position);
                    }
                }
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    @Override
    public void setVolume(float volume) {
        // Sets the same level on the left and right channels, which MediaPlayer expects from 0.0
        // to 1.0. The field changes only while a MediaPlayer exists, so after release getVolume
        // keeps the last level that was applied.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(volume, volume);
                this.volume = volume;
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    public void setLooping(boolean looping) {
        // 赋值
        this.looping = looping;
    }

    @Override
    public void setDataSource(String path) {
        try {
            if (mediaPlayer != null) {
                // MediaPlayer accepts a data source only in IDLE and throws otherwise; the catch
                // logs this before setState runs, so the state stays as it was.
                mediaPlayer.setDataSource(path);
                setState(PlayerState.INITIALIZED);
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    public void notifyProgress(int progress) {
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> map) {
        try {
            PlayerLog.log("FantiPlayer", "setDataSource ");
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(context, uri, map);
                setState(PlayerState.INITIALIZED);
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    @Override
    public void setDataSource(Context context, String path) {
        try {
            PlayerLog.log("FantiPlayer", "setDataSource ");
            // Stored before the null check, so the path is kept even when no MediaPlayer exists.
            dataSource = path;
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(path);
                setState(PlayerState.INITIALIZED);
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    @Override
    public void setInfoListener(InfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void setSizeChangedListener(SizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    @Override
    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Every transition is logged and passed to the state listener on the calling thread, which is
     * a MediaPlayer callback for PREPARED, COMPLETED and ERROR. Entering PREPARED also sets
     * scale-to-fit video scaling on the MediaPlayer.
     */
    private void setState(PlayerState state) {
        PlayerLog.log("FantiPlayer", state.name());
        this.state = state;
        if (state == PlayerState.PREPARED && mediaPlayer != null) {
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
        if (stateListener != null) {
            stateListener.onStateChanged(this, state);
        }
    }

    /**
     * Changes the MediaPlayer's looping without touching the looping field.
     */
    public void applyLooping(boolean looping) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(looping);
            }
        } catch (Exception e) {
            PlayerLog.logError(e);
        }
    }

    /**
     * True when the current state equals any of the given states, so a call with no arguments
     * returns false.
     */
    private boolean checkState(PlayerState... states) {
        boolean match = false;
        PlayerState state = getState();
        for (PlayerState target : states) {
            if (state == target) {
                match = true;
                break;
            }
        }
        return match;
    }
}
