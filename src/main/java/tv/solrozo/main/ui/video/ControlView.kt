package tv.solrozo.main.ui.video

interface ControlView {

    interface Callback {
        /**
         * Every position passed to these callbacks is in seconds.
         */
        fun onStart(controlView: ControlView, seconds: Double)
        fun onSeekBegin(controlView: ControlView)
        fun onSeek(controlView: ControlView, seconds: Double)
        fun onSeekEnd(controlView: ControlView, seconds: Double)
        fun onPause(controlView: ControlView)
        fun onResume(controlView: ControlView)
        fun onStop(controlView: ControlView)
    }

    var duration: Double
    var callback: Callback?

    fun onStop()
    fun onPause()
    fun onResume()

    /**
     * By default, loading and starting only toggle the loading view.
     */
    fun onLoading() = showLoadingView()
    fun onStart() = hideLoadingView()
    fun onProgress(seconds: Double)

    fun showLoadingView()
    fun hideLoadingView()
}
