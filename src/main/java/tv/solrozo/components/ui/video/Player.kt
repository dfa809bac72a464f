/*
 * Sits between a PlayerView that plays video and a ControlView that shows controls: after attach
 * it receives both views' callbacks, forwards playback events to the control view and the optional
 * Listener, and turns control actions into PlayerView calls. The isPlaying and isSeeking flags are
 * set from those callbacks, and start and end bound a playback window that onProgress and resume
 * enforce. Every view call goes through nullable references, so nothing has effect before attach.
 * Release clears the registrations again.
 */
package tv.solrozo.components.ui.video

/**
 * Registers itself as callback of both views in attach and relays events between them, then on to
 * listener.
 */
class Player : PlayerView.Callback, ControlView.Callback {

    private var playerView : PlayerView? = null
    private var controlView: ControlView? = null

    interface Listener {
        fun onStart(player: Player, duration : Double) {}
        fun onProgress(player: Player, progress : Double, duration: Double) {}
        fun onStop(player: Player) {}
        fun onPause(player: Player) {}
        fun onResume(player: Player) {}
        fun onVideoSizeChanged(player: Player, videoWidth: Int, videoHeight: Int, videoRotate: Int) {}
    }

    /**
     * Optional; every event is dropped silently while null.
     */
    private var listener : Listener? = null

    /**
     * Start position in seconds, used by start() when no argument is given and by resume() as the
     * lower bound of the window.
     */
    var start : Double = 0.0
    /**
     * End position in seconds; zero or below means no end, since both checks need end > 0. With
     * end = 30.0, a progress tick at 30.0 stops playback.
     */
    var end: Double = -1.0

    /**
     * Set true by onStarted and onResumed, false by onPaused and onStopped, so it only reflects
     * callbacks received while attached.
     */
    private var isPlaying = false
    /**
     * True between the control view's onSeekStart and onSeekEnd.
     */
    private var isSeeking = false

    fun attach(playerView: PlayerView, controlView: ControlView) {
        this.playerView = playerView
        this.controlView = controlView
        playerView.callback = this
        controlView.callback = this
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onStarted(playerView: PlayerView) {
        controlView?.onStart()
        isPlaying = true
        // The control view gets the duration only here, when playback starts.
        controlView?.duration = playerView.duration
        listener?.onStart(this, playerView.duration)
    }

    override fun onPaused(playerView: PlayerView) {
        controlView?.onPause()
        isPlaying = false
        listener?.onPause(this)
    }

    override fun onResumed(playerView: PlayerView) {
        controlView?.onResume()
        isPlaying = true
        listener?.onResume(this)
    }

    override fun onStopped(playerView: PlayerView) {
        controlView?.onStop()
        isPlaying = false
        listener?.onStop(this)
    }

    override fun onProgress(playerView: PlayerView, seconds: Double, duration: Int) {
        // Once the position reaches end, playback is stopped instead of reporting progress;
        // progress reported to the listener uses the view's Double duration, not the Int argument.
        if (end > 0 && seconds >= end) {
            playerView.stop()
            controlView?.onStop()
        }
        else {
            controlView?.setCurrentTime(seconds)
            listener?.onProgress(this, seconds, playerView.duration)
        }

    }

    override fun onBuffering(playerView: PlayerView) {
        controlView?.onLoading()
    }

    override fun onSeek(controlView: ControlView, seconds: Double) {

    }

    override fun onStart(controlView: ControlView, seconds: Double) {
        playerView?.seekAndPlay(seconds)
    }

    override fun onStop(controlView: ControlView) {
        playerView?.stop()
    }

    override fun onPause(controlView: ControlView) {
        playerView?.pause()
    }

    override fun onPlay(controlView: ControlView) {
        this.resume()
    }

    /**
     * Playback is stopped, not paused, while the user drags; onSeekEnd restarts it at the chosen
     * position through seekAndPlay.
     */
    override fun onSeekStart(controlView: ControlView) {
        isSeeking = true
        playerView?.stop()
    }

    override fun onSeekEnd(controlView: ControlView, seconds: Double) {
        isSeeking = false
        playerView?.seekAndPlay(seconds)
    }

    override fun onVideoSizeChanged(
        playerView: PlayerView,
        videoWidth: Int,
        videoHeight: Int,
        videoRotate: Int
    ) {
        listener?.onVideoSizeChanged(this, videoWidth, videoHeight, videoRotate)
    }

    /**
     * The default reads the start property at call time, so setStartPosition changes where a plain
     * start() begins.
     */
    fun start(seconds: Double = start) {
        playerView?.seekAndPlay(seconds)
    }

    fun isPlaying(): Boolean {
        return isPlaying
    }

    fun isSeeking(): Boolean {
        return isSeeking
    }

    fun stop() {
        playerView?.stop()
    }

    fun destroy() {
        playerView?.destroy()
    }

    fun pause() {
        playerView?.pause()
    }

    /**
     * Moves to the position in seconds without starting playback.
     */
    fun seekTo(seconds: Double) {
        playerView?.seek(seconds)
    }

    fun setStartPosition(seconds: Double) {
        start = seconds
    }

    fun setEndPosition(seconds: Double) {
        end = seconds
    }

    /**
     * Detaches from both views and the listener; no event is relayed afterwards.
     */
    fun release() {
        playerView?.callback = null
        controlView?.callback = null
        listener = null
    }

    fun resume() {
        val playerView = playerView ?: return
        // Restart from the start position when finished or outside the [start, end] range
        if (playerView.isFinished) {
            this.start()
        }
        else {
            // With start = 10.0 and end = 30.0, a position of 5.0 or 31.0 restarts at 10.0, while
            // 20.0 resumes in place.
            val sec = playerView.currentSecond
            if (sec < start) {
                this.start()
            }
            else if (end > 0 && sec > end) {
                this.start()
            }
            else {
                playerView.resume()
            }
        }
    }

}
