package tv.solrozo.main.ui.video

/**
 * Positions and progress are in seconds as Double.
 */
interface PlayerView {

    interface Callback {
        fun onReady(playerView : PlayerView) {}
        fun onStart(playerView : PlayerView) {}
        fun onStop(playerView: PlayerView) {}
        fun onPause(playerView: PlayerView) {}
        fun onResume(playerView: PlayerView) {}
        fun onProgress(playerView: PlayerView, seconds : Double) {}
        fun onLoading(playerView: PlayerView) {}
        fun onVideoSizeChanged(playerView: PlayerView, videoWidth: Int, videoHeight: Int, videoRotate: Int) {}
    }

    var callback: Callback?

    val duration : Double

    val currentSecond : Double

    /**
     * Starts from the beginning unless a position in seconds is given.
     */
    fun start(seconds: Double = 0.0)

    fun stop()

    fun destroy()

    fun pause()

    fun resume()

    val isFinished : Boolean

    fun isDrawing() : Boolean

    fun draw(seconds: Double)
}
