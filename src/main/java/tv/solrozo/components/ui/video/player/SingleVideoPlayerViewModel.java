package tv.solrozo.components.ui.video.player;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.components.user.FollowState;

/**
 * Holds the state of one video player screen in two kinds. LiveData holders carry the follow
 * state, the playing flag, position, duration, and the comment and like counts, so observers are
 * told of each change. Plain fields carry paused, auto-play, fullscreen, muted, visible, the
 * pending seek position and player readiness; code sees changes to them only when it reads them.
 * All state starts at Java defaults except followState.
 */
public final class SingleVideoPlayerViewModel extends BaseViewModel<SingleVideoPlayerArguments> {
    /**
     * Starts as Followed, so observers see Followed until a real state is posted.
     */
    @NotNull
    public final MutableLiveData<FollowState> followState = new MutableLiveData<>(FollowState.Followed);

    /**
     * Has no initial value, so getValue returns null until something sets it; the same holds for
     * position, duration and both counts below.
     */
    @NotNull
    public final MutableLiveData<java.lang.Boolean> playingState = new MutableLiveData<java.lang.Boolean>();

    @NotNull
    public final MutableLiveData<java.lang.Integer> currentPosition = new MutableLiveData<java.lang.Integer>();

    @NotNull
    public final MutableLiveData<java.lang.Integer> duration = new MutableLiveData<java.lang.Integer>();

    @NotNull
    public final MutableLiveData<java.lang.Integer> commentCount = new MutableLiveData<java.lang.Integer>();

    @NotNull
    public final MutableLiveData<java.lang.Integer> likeCount = new MutableLiveData<java.lang.Integer>();
    /**
     * These flags are plain fields, not LiveData, so writing one notifies no observer; all start
     * false.
     */
    public boolean paused;
    public boolean autoPlay;
    public boolean fullscreen;
    public boolean muted;
    public boolean visible;
    /**
     * Starts null; a nullable Long lets "no seek pending" be told apart from a seek to position 0.
     */
    @Nullable
    public java.lang.Long seekPosition;
    /**
     * Starts false and changes only through setPlayerReady.
     */
    public boolean playerReady;

    @NotNull
    public final MutableLiveData<java.lang.Integer> getCommentCount() {
        return this.commentCount;
    }

    @NotNull
    public final MutableLiveData<java.lang.Integer> getLikeCount() {
        return this.likeCount;
    }

    @NotNull
    public final MutableLiveData<FollowState> getFollowState() {
        return this.followState;
    }

    @NotNull
    public final MutableLiveData<java.lang.Boolean> getPlayingState() {
        return this.playingState;
    }

    @NotNull
    public final MutableLiveData<java.lang.Integer> getCurrentPosition() {
        return this.currentPosition;
    }

    @NotNull
    public final MutableLiveData<java.lang.Integer> getDuration() {
        return this.duration;
    }

    @Nullable
    public final java.lang.Long getSeekPosition() {
        return this.seekPosition;
    }

    public final boolean isPlayerReady() {
        return this.playerReady;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final boolean isAutoPlay() {
        return this.autoPlay;
    }

    public final boolean isFullscreen() {
        return this.fullscreen;
    }

    public final boolean isMuted() {
        return this.muted;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public final void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setSeekPosition(@Nullable java.lang.Long seekPosition) {
        this.seekPosition = seekPosition;
    }

    public final void setPlayerReady(boolean playerReady) {
        this.playerReady = playerReady;
    }
}
