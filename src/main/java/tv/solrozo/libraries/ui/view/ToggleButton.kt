/*
 * Builds an image button whose picture follows its selected and enabled states. Up to three
 * drawables are read from XML attributes into a StateListDrawable. toggle flips the selected
 * state, and the framework then shows the matching image.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import kotlin.jvm.JvmOverloads
import tv.solrozo.libraries.R

class ToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton, defStyleAttr, 0)

        val drawable = StateListDrawable()

        val disabledImg = ta.getDrawable(R.styleable.ToggleButton_disabledImage)

        val normalImg = ta.getDrawable(R.styleable.ToggleButton_normalImage)
        normalImg?.apply {
            // A minus sign means the state must be absent. When a disabled image is present, the
            // normal and selected entries also require enabled, so a disabled button matches only
            // the disabled entry, since a StateListDrawable picks the first entry that matches.
            val state = if (disabledImg == null)
                intArrayOf(-android.R.attr.state_selected)
            else
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected)
            drawable.addState(state, this)
        }
        val selectedImg = ta.getDrawable(R.styleable.ToggleButton_selectedImage)
        selectedImg?.apply {
            val state = if (disabledImg == null)
                intArrayOf(android.R.attr.state_selected)
            else
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected)
            drawable.addState(state, this)
        }
        disabledImg?.apply {
            drawable.addState(intArrayOf(-android.R.attr.state_enabled), this)
        }

        setImageDrawable(drawable)

        ta.recycle()
    }

    /**
     * Flipping isSelected refreshes the drawable state, which swaps between the normal and
     * selected images.
     */
    fun toggle() {
        isSelected = !isSelected
    }
}
