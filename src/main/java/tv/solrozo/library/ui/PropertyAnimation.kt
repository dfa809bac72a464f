/*
 * Animates one progress value between 0 and 1 forwards or backwards, keeping where it stopped so
 * the opposite direction resumes from there. Both start and reverse cancel any running animator,
 * build a new ValueAnimator from the stored fraction, and pass every frame's value to the update
 * listener.
 */
package tv.solrozo.library.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

import kotlin.math.roundToLong

open class PropertyAnimation constructor(
    var duration: Long = 300L, var animatorUpdateListener: AnimatorUpdateListener?
) {
    protected var animator: ValueAnimator? = null
    protected var fraction: Float = 0f
    var startAnimationListener: Animator.AnimatorListener? = null
    var reverseAnimationListener: Animator.AnimatorListener? = null

    open fun cancel() {
        animator?.cancel()
        animator = null
    }

    @JvmOverloads
    fun start(listener: Animator.AnimatorListener? = startAnimationListener) {
        // Cancelling stops the old animator, which still notifies its own listeners of the cancel
        // and the end.
        cancel()
        // Duration scales with the distance left: with 300ms and fraction 0.4, the forward run
        // takes 180ms and a reverse would take 120ms.
        val currentDuration = (this.duration * (1 - this.fraction)).roundToLong()
        animator = ValueAnimator.ofFloat(this.fraction, 1f).let {
            it.duration = currentDuration
            listener?.let { listener ->
                it.addListener(listener)
            }
            it.addUpdateListener { animator ->
                this.fraction = animator.animatedValue as Float
                animatorUpdateListener?.onAnimationUpdate(this, this.fraction)
            }
            it.start()
            it
        }
    }

    @JvmOverloads
    fun reverse(listener: Animator.AnimatorListener? = reverseAnimationListener) {
        cancel()
        val currentDuration = (this.duration * this.fraction).roundToLong()
        animator = ValueAnimator.ofFloat(this.fraction, 0f).let {
            it.duration = currentDuration
            listener?.let { listener ->
                it.addListener(listener)
            }

            // Sets fraction to exactly 0 and sends one final update only when the run ends
            // naturally; a cancel, such as one from a later start call, leaves fraction at the
            // last animated value.
            it.addListener(object : AnimatorListenerAdapter() {
                private var isCancelled = false

                override fun onAnimationStart(animation: Animator) {
                    isCancelled = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    isCancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isCancelled) {
                        this@PropertyAnimation.fraction = 0f
                        animatorUpdateListener?.onAnimationUpdate(this@PropertyAnimation, this@PropertyAnimation.fraction)
                    }
                }
            })

            it.addUpdateListener { animator ->
                this.fraction = animator.animatedValue as Float
                animatorUpdateListener?.onAnimationUpdate(this, this.fraction)
            }
            it.start()
            it
        }
    }

    interface AnimatorUpdateListener {
        fun onAnimationUpdate(animation: PropertyAnimation, fraction: Float)
    }
}
