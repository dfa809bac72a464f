/*
 * Animates a progress value between 0 and 1 and reports each step to updateListener. start runs
 * toward 1 and reverse runs toward 0, each from the current value, so a change of direction midway
 * carries on from where the value stands. Both first cancel any running animator through stop, so
 * at most one animator is kept in animator.
 */
package tv.solrozo.libraries.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import kotlin.math.roundToLong

open class PropertyAnimation(var duration: Long = 300L, var updateListener: AnimatorUpdateListener?) {
    /**
     * Current progress, updated on each frame; it scales the duration of the next animation.
     */
    var value = 0f
    var animator: ValueAnimator? = null
    var startListener: Animator.AnimatorListener? = null
    var endListener: Animator.AnimatorListener? = null

    private fun onFadeOutUpdate(animation: PropertyAnimation, valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as Float).also { v ->
            animation.value = v
            animation.updateListener?.onUpdate(animation, v)
        }
    }

    private fun onFadeInUpdate(animation: PropertyAnimation, valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as Float).also { v ->
            animation.value = v
            animation.updateListener?.onUpdate(animation, v)
        }
    }

    open fun stop() {
        animator?.cancel()
        animator = null
    }

    @JvmOverloads
    fun reverse(listener: Animator.AnimatorListener? = endListener) {
        stop()
        // Duration scales with the distance left to 0; e.g. 300 ms at value 0.4 gives 120 ms, and
        // value 0 gives 0 ms.
        val duration = (duration * value).roundToLong()
        val valueAnimator = ValueAnimator.ofFloat(value, 0f).apply {
            setDuration(duration)
            // Adds the listener only when it is non-null.
            value.takeIf { listener != null }?.let { addListener(listener) }
            addListener(object : AnimatorListenerAdapter() {
                var canceled = false

                override fun onAnimationStart(animation: Animator) {
                    canceled = false
                }

                // A canceled animator still ends, so the flag keeps a cancel from snapping value
                // to 0 and reporting it.
                override fun onAnimationEnd(animation: Animator) {
                    if (!canceled) {
                        value = 0f
                        updateListener?.onUpdate(this@PropertyAnimation, value)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }
            })
            addUpdateListener { onFadeOutUpdate(this@PropertyAnimation, it) }
        }
        valueAnimator.start()
        animator = valueAnimator
    }

    @JvmOverloads
    fun start(listener: Animator.AnimatorListener? = startListener) {
        stop()
        // Duration scales with the distance left to 1; e.g. 300 ms at value 0.4 gives 180 ms.
        val duration = (duration * (1 - value)).roundToLong()
        val valueAnimator = ValueAnimator.ofFloat(value, 1f).apply {
            setDuration(duration)
            value.takeIf { listener != null }?.let { addListener(listener) }
            addUpdateListener { onFadeInUpdate(this@PropertyAnimation, it) }
        }
        valueAnimator.start()
        animator = valueAnimator
    }

    interface AnimatorUpdateListener {
        fun onUpdate(animation: PropertyAnimation, value: Float)
    }
}
