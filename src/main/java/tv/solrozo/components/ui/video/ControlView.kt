/*
 * Contract between a video control overlay and its player: the overlay reports user actions to its
 * Callback with positions in seconds, and the player side pushes duration, current time and
 * lifecycle changes back in.
 */
package tv.solrozo.components.ui.video

interface ControlView {

    interface Callback {
        fun onStart(controlView: ControlView, seconds: Double)
        fun onSeekStart(controlView: ControlView)
        fun onSeek(controlView: ControlView, seconds: Double)
        fun onSeekEnd(controlView: ControlView, seconds: Double)
        fun onPause(controlView: ControlView)
        fun onPlay(controlView: ControlView)
        fun onStop(controlView: ControlView)
        fun onClose() {}
    }

    var duration: Double
    var callback: Callback?

    fun onStop()
    fun onPause()
    fun onResume()

    /**
     * By default, loading shows the loading state and starting playback hides it.
     */
    fun onLoading() = showLoading()
    fun onStart() = hideLoading()
    fun setCurrentTime(time: Double)
    fun reset() {}

    fun showLoading()
    fun hideLoading()
}
