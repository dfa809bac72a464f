/*
 * Animates a BarProgressLoadingView between a start and an end progress by writing interpolated
 * values into its progress property on each update.
 */
package tv.solrozo.libraries.ui.view

import tv.solrozo.libraries.ui.PropertyAnimation

class BarProgressPropertyAnimation(private val barProgressLoadingView: BarProgressLoadingView) :
    PropertyAnimation(500, null) {

    private var startValue = 0.0
    private var endValue = 0.0

    fun animateTo(progress: Double) {
        // Jumps to the previous target first, so an interrupted animation finishes at once and the
        // new one starts from that target.
        applyProgress(endValue)
        startValue = endValue
        endValue = progress
        value = 0.0f
        start(null)
    }

    fun snapTo(progress: Double) {
        stop()
        startValue = progress
        endValue = progress
    }

    init {
        // Interpolates linearly between the start and the end progress.
        updateListener = object : AnimatorUpdateListener {
            override fun onUpdate(animation: PropertyAnimation, value: Float) {
                animation.apply {
                    // From 0.2 to 0.6, an update value of 0.5 writes 0.4.
                    applyProgress(
                        startValue + (endValue - startValue) * value
                    )
                }
            }
        }
    }

    fun applyProgress(progress: Double) {
        barProgressLoadingView.progress = progress
    }
}
