/*
 * Fades a view in and out by writing the base class's 0-to-1 progress value into the view's alpha.
 * fadeIn runs the forward animation, whose start listener shows the view and calls onShow. fadeOut
 * runs the reverse, whose end listener clears fadingOut, hides the view and calls onHide.
 */
package tv.solrozo.libraries.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AlphaPropertyAnimation(duration: Long = 300L, private val view: View) :
    PropertyAnimation(duration, object : PropertyAnimation.AnimatorUpdateListener {
        override fun onUpdate(animation: PropertyAnimation, value: Float) {
            view.alpha = value
        }
    }) {
    var listener: OnAnimationListener? = null

    // Set by fadeOut and cleared when the reverse ends, so further fadeOut calls during a fade are
    // ignored.
    private var fadingOut = false

    constructor(view: View) : this(duration = 300L, view = view)

    init {
        startListener = object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                view.visibility = View.VISIBLE
                listener?.onShow()
            }
        }
        endListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                fadingOut = false
                view.visibility = View.INVISIBLE
                listener?.onHide()
            }
        }
    }

    // Only an INVISIBLE view fades in, so a GONE view stays GONE.
    fun fadeIn() {
        if (view.visibility == View.INVISIBLE) {
            start()
        }
    }

    fun fadeOut() {
        if (view.visibility == View.VISIBLE && !fadingOut) {
            fadingOut = true
            reverse()
        }
    }

    interface OnAnimationListener {
        fun onHide()

        fun onShow()
    }
}
