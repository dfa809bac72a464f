/*
 * Fades a view by copying each animation fraction straight into its alpha; show() starts the
 * animation and hide() reverses it. The start listener makes the view visible when the animation
 * begins. The reverse listener marks the view INVISIBLE when the reverse ends and clears the
 * hiding flag.
 */
package tv.solrozo.library.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AlphaPropertyAnimation(duration: Long = 300L, private val view: View) :
    PropertyAnimation(
        duration,
        object : PropertyAnimation.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: PropertyAnimation, fraction: Float) {
                view.alpha = fraction
            }
        }
    ) {

    constructor(view: View) : this(300L, view)

    // True from hide() until the reverse ends, so repeated hide() calls do not restart it.
    private var hiding = false

    fun show() {
        if (view.visibility == View.INVISIBLE) {
            start()
        }
    }

    fun hide() {
        if (view.visibility == View.VISIBLE && !hiding) {
            hiding = true
            reverse()

        }
    }

    init {
        setStartAnimationListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                view.visibility = View.VISIBLE
            }
        })
        setReverseAnimationListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                hiding = false
                view.visibility = View.INVISIBLE
            }
        })
    }
}
