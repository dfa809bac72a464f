/*
 * Animates a FullScreenPopupViewContainer in and out as a 200 ms Visibility transition by driving
 * one fraction through a ValueAnimator. setAnimationFraction maps that fraction onto the content
 * view's vertical offset and the mask's alpha. The appear and disappear animators differ only in
 * passing it the animated value or its complement. startValue lets an animator begin at a fraction
 * other than 0.
 */
package tv.solrozo.main.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup
import tv.solrozo.library.ui.FullScreenPopupViewContainer

class BottomPopupViewTransition : Visibility() {

    init {
        duration = 200L
    }


    companion object {

        /// 底部弹窗容器视图的动效过程百分比(0.0~1.0)
        fun setAnimationFraction(container: FullScreenPopupViewContainer, fraction: Float) {
            val invFraction = 1.0f - fraction
            val contentView = container.contentView
            contentView?.apply {
                // Fraction 0 pushes the content down by its full height and 1 leaves it in place;
                // for example, height 600 at fraction 0.25 gives translationY 450.
                translationY = height * invFraction
            }
            container.maskView.alpha = fraction
        }


        /// 弹出（进入）的动画
        fun createAppearAnimator(container: FullScreenPopupViewContainer?, startValue: Float = 0.0f): Animator {

            val animator = ValueAnimator.ofFloat(startValue, 1.0f)
            // If the view is not a FullScreenPopupViewContainer, the animator is still returned,
            // but it has no listener and changes nothing.
            container?.apply {
                animator.addUpdateListener {
                    val value = it.animatedValue as? Float ?: return@addUpdateListener
                    setAnimationFraction(container, value)
                }
            }
            return animator
        }

        fun createDisappearAnimator(container: FullScreenPopupViewContainer?, startValue: Float = 0.0f): Animator {

            val animator = ValueAnimator.ofFloat(startValue, 1.0f)
            container?.apply {
                animator.addUpdateListener {
                    val value = it.animatedValue as? Float ?: return@addUpdateListener
                    // The mapping is reversed here: an animated value of 0.25 sets fraction 0.75,
                    // so the content slides down while the mask fades.
                    setAnimationFraction(container, 1.0f - value)
                }
            }
            return animator
        }
    }

    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues, endValues: TransitionValues): Animator {
        return createAppearAnimator(view as? FullScreenPopupViewContainer)
    }

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues, endValues: TransitionValues): Animator {
        return createDisappearAnimator(view as? FullScreenPopupViewContainer)
    }
}
