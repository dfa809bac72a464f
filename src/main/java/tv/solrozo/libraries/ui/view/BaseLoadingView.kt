/*
 * Base for loading overlays: it starts GONE and routes show and hide through a
 * LoadingViewAlphaAnimation, which subclasses also query.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

open class BaseLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr, defStyleRes
) {

    val alphaAnimation = LoadingViewAlphaAnimation(this)

    open fun show() {
        alphaAnimation.fadeOut()
    }

    open fun hide() {
        alphaAnimation.fadeIn()
    }

    init {
        // Clickable and focusable, so the overlay takes touches instead of letting them reach
        // views beneath it.
        isClickable = true
        isFocusable = true
        visibility = View.GONE
    }
}
