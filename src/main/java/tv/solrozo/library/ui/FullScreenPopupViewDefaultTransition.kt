/*
 * Animates a FullScreenPopupViewContainer in and out as an android.transition Visibility
 * transition. onAppear and onDisappear each return a 0-to-1 ValueAnimator. On each frame it maps
 * the fraction onto the container's content view scale and alpha and onto its mask view alpha,
 * over the 200 ms duration set in init.
 */
package tv.solrozo.library.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup

class FullScreenPopupViewDefaultTransition : Visibility() {
    init {
        duration = 200
    }

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues
    ): Animator {

        val animator = ValueAnimator.ofFloat(0f, 1f)

        // Any other view type gets an animator with no update listener, so the transition keeps
        // its timing but changes nothing on screen.
        val container: FullScreenPopupViewContainer? = if (view is FullScreenPopupViewContainer) view else null

        if (container != null) {
            animator.addUpdateListener {
                val rate = it.animatedFraction
                // Appearing zooms the content in from 1.3 to 1.0, fades it from 0.5 to 1 and fades
                // the mask from 0 to 1; at rate 0.5 that gives scale 1.15, content alpha 0.75 and
                // mask alpha 0.5.
                val sizeValue = 1.3f - 0.3f * rate
                val alphaValue = 0.5f + 0.5f * rate
                val maskAlpha = 0.0f + 1.0f * rate
                // When contentView is null only the mask fades.
                container.contentView?.let { contentView ->
                    contentView.scaleX = sizeValue
                    contentView.scaleY = sizeValue
                    contentView.alpha = alphaValue
                }
                container.maskView.alpha = maskAlpha
            }
        }

        return animator
    }

    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues,
        endValues: TransitionValues?
    ): Animator {

        val animator = ValueAnimator.ofFloat(0f, 1f)

        val container: FullScreenPopupViewContainer? = if (view is FullScreenPopupViewContainer) view else null

        if (container != null) {
            animator.addUpdateListener {
                val rate = it.animatedFraction
                // Disappearing shrinks the content from 1.0 to 0.6 and fades content and mask
                // together from 1 to 0; at rate 0.25 the scale is 0.9 and both alphas are 0.75.
                val sizeValue = 1f - 0.4f * rate
                val alphaValue = 1f - 1.0f * rate
                container.contentView?.let { contentView ->
                    contentView.scaleX = sizeValue
                    contentView.scaleY = sizeValue
                    contentView.alpha = alphaValue
                }
                container.maskView.alpha = alphaValue
            }
        }

        return animator
    }
}
