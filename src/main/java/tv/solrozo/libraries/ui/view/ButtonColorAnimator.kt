/*
 * Builds a 200 ms animator that moves a Button's text and background colors from whatever they
 * show when it starts toward fixed target colors. The start listener captures the starting colors,
 * and each update blends them toward the targets by the animated fraction.
 */
package tv.solrozo.libraries.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import tv.solrozo.libraries.ui.blendColors

class ButtonColorAnimator(
    private val button: Button,
    private val targetTextColor: Int? = null,
    private val targetBackgroundColor: Int? = null
) {

    private var currentTextColor: Int = 0
    private var currentBackgroundColor: Int = 0

    val animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        duration = 200
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                // Captured at start, so a state change in the middle of a transition continues
                // from the colors on screen.
                currentTextColor = button.currentTextColor
                currentBackgroundColor = button.currentBackgroundColor
            }
        })
        addUpdateListener(::updateColors)
    }

    private fun updateColors(animation: ValueAnimator) {
        val fraction = animation.animatedFraction

        // A null target leaves that color as it is.
        targetTextColor?.let {
            val color = blendColors(currentTextColor, it, fraction)
            button.setTextColor(color)
        }

        targetBackgroundColor?.let {
            val color = blendColors(currentBackgroundColor, it, fraction)
            button.backgroundDrawable.apply {
                setColor(color)
            }
        }
    }
}
