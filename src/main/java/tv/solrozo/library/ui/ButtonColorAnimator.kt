/*
 * Builds a 200 ms animation that fades a Button's text and background color from whatever is shown
 * when it starts to fixed targets. A null target leaves that color untouched.
 */
package tv.solrozo.library.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class ButtonColorAnimator(private val button: Button, private val textColor: Int? = null, private val backgroundColor: Int? = null) {

    val valueAnimator: ValueAnimator

    private var startTextColor = 0
    private var startBackgroundColor = 0

    init {
        valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 200L
            addListener(object : AnimatorListenerAdapter() {
                // Capturing here rather than at construction lets an interrupted fade continue
                // from the colors on screen.
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    startTextColor = button.currentTextColor
                    startBackgroundColor = button.currentBackgroundColor
                }
            })
            addUpdateListener {
                val fraction = animatedFraction
                textColor?.let {
                    // Calls setTextColor directly, so the button's stored titleColor stays
                    // unchanged.
                    button.setTextColor(getAnimatedColor(startTextColor, it, fraction))
                }
                backgroundColor?.let {
                    button.backgroundDrawable.setColor(getAnimatedColor(startBackgroundColor, it, fraction))
                }
            }
        }
    }
}
