/*
 * Abstract video surface that Player drives: it plays, seeks, pauses and resumes, and reports
 * state changes through the single Callback it holds. Every Callback method has an empty default
 * body, so implementers override only the events they need.
 */
package tv.solrozo.components.ui.video

interface PlayerView {

    interface Callback {
        fun onReady(playerView : PlayerView) {}
        fun onStarted(playerView : PlayerView) {}
        fun onStopped(playerView: PlayerView) {}
        fun onPaused(playerView: PlayerView) {}
        fun onResumed(playerView: PlayerView) {}
        /**
         * Position arrives as a Double, but duration here is an Int, unlike the Double duration
         * property.
         */
        fun onProgress(playerView: PlayerView, seconds : Double, duration: Int) {}
        fun onBuffering(playerView: PlayerView) {}
        fun onVideoSizeChanged(playerView: PlayerView, videoWidth: Int, videoHeight: Int, videoRotate: Int) {}
        fun onError(playerView: PlayerView) {}
    }

    /**
     * Holds one callback; assigning replaces the previous one, and Player.release sets it to null.
     */
    var callback: Callback?

    val duration : Double

    val currentSecond : Double

    /**
     * Seeks to the position in seconds (the beginning unless given) and plays from there.
     */
    fun seekAndPlay(seconds: Double = 0.0)

    fun seek(seconds: Double)

    fun stop()

    fun destroy()

    fun pause()

    fun resume()

    fun setVolume(volume: Float)

    /**
     * Player.resume checks this to restart from its start position rather than resuming.
     */
    val isFinished : Boolean

    fun isDrawing() : Boolean
}
