/*
 * Drives a CircleProgressLoadingView's progress by blending linearly from the last target to a new
 * one on each animation update. snapTo jumps there at once, and animateTo starts a new step.
 */
package tv.solrozo.libraries.ui.view

import tv.solrozo.libraries.ui.PropertyAnimation

class CircleProgressPropertyAnimation(private val circleProgressLoadingView: CircleProgressLoadingView) :
    PropertyAnimation(500L, null) {
    private var fromProgress: Double = 0.0
    private var toProgress: Double = 0.0

    init {
        updateListener = object : AnimatorUpdateListener {
            override fun onUpdate(animation: PropertyAnimation, value: Float) {
                applyProgress(fromProgress + (toProgress - fromProgress) * value)
            }
        }
    }

    fun applyProgress(fraction: Double) {
        circleProgressLoadingView.progress = fraction
    }

    fun snapTo(fraction: Double) {
        stop()
        fromProgress = fraction
        toProgress = fraction
        applyProgress(fraction)
    }

    fun animateTo(value: Double) {
        // Jumps to the previous target first, so the new step starts there; e.g. after
        // animateTo(0.5), animateTo(0.8) runs 0.5 to 0.8.
        applyProgress(toProgress)
        fromProgress = toProgress
        toProgress = value
        this.value = 0.0f
        super.start(null)
    }
}
