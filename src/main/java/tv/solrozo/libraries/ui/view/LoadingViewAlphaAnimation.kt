/*
 * Shows and hides a view by feeding each animated value into its alpha, running the animation
 * forward to fade in and in reverse to fade out. The active flag holds the requested state, so
 * repeated calls are ignored and the view is set to GONE only after a fade-out.
 */
package tv.solrozo.libraries.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import tv.solrozo.libraries.ui.PropertyAnimation

/**
 * 支持 [View] 变更 alpha 的动画。动画开始时显示 [view]，渐出动画结束时隐藏（GONE）[view]。
 */
class LoadingViewAlphaAnimation(
    private val view: View
) : PropertyAnimation(
    300,
    object : PropertyAnimation.AnimatorUpdateListener {
        override fun onUpdate(animation: PropertyAnimation, value: Float) {
            view.alpha = value
        }
    }
) {
    init {
        startListener = (object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                view.visibility = View.VISIBLE
            }
        })

        endListener = (object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                // This end callback also fires after a forward run, where active is true and the
                // view must stay visible.
                if (!active) {
                    view.visibility = View.GONE
                }
            }
        })
    }

    private var active: Boolean = false

    /**
     * 渐入形式显示 [view]
     */
    fun fadeIn() {
        if (active) {
            return
        }

        active = true
        start()
    }

    /**
     * 渐出形式隐藏 [view]
     */
    fun fadeOut() {
        if (!active) {
            return
        }

        active = false
        reverse()
    }

    fun isActive(): Boolean {
        return active
    }
}
