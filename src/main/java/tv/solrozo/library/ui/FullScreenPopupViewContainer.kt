/*
 * Root view of the popup: a full-size inner ConstraintLayout holds a clickable mask covering
 * everything, and content views are added above it. The mask carries the dimming color and
 * receives taps that miss the content.
 */
package tv.solrozo.library.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class FullScreenPopupViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val containerView: ConstraintLayout
    val maskView: View

    init {
        // Calls the super version because the override below writes to maskView, which is not
        // assigned yet at this point.
        super.setBackgroundColor(Color.TRANSPARENT)

        containerView = ConstraintLayout(context).also {
            it.setBackgroundColor(Color.TRANSPARENT)
            // MATCH_CONSTRAINT with all four edges pinned to the parent makes the view fill it.
            addView(it, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            })
        }


        // Added before any content, so content drawn later sits above it; being clickable, it
        // takes taps that hit no content.
        maskView = View(context).apply {
            isClickable = true
            isFocusable = true

            setBackgroundColor(ContextCompat.getColor(context, R.color.ui_full_screen_popup_view_background))
            containerView.addView(this, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            })

        }
    }

    var contentView: View?=null
        private set

    override fun setBackgroundColor(color: Int) {
        this.maskView.setBackgroundColor(color)
    }

    fun setMaskViewClickedListener(listener: View.OnClickListener?){
        this.maskView.setOnClickListener(listener)
    }

    fun setContentView(contentView: View, layoutParams:  ConstraintLayout.LayoutParams?){
        // Making the content clickable keeps taps on it from falling through to the mask and
        // dismissing the popup.
        contentView.isClickable = true
        contentView.isFocusable = true
        // Each call adds another child rather than replacing one; contentView only tracks the
        // latest.
        if (layoutParams != null) this.containerView.addView(contentView , layoutParams) else this.containerView.addView(contentView)
        this.contentView = contentView
    }
}
