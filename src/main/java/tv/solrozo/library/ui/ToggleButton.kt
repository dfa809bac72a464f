/*
 * Builds the button image from normal, selected and disabled drawables so the shown image follows
 * the view's selected and enabled states, and toggle flips the selected state.
 */
package tv.solrozo.library.ui

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

class ToggleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton, defStyleAttr, 0)

        // A StateListDrawable uses the first entry whose states match. When a disabled image
        // exists, the normal and selected entries therefore also require enabled; otherwise a
        // disabled, selected button would match the selected entry before reaching the disabled
        // one. Missing drawables add no entry.
        val stateListDrawable = StateListDrawable()
        val disable = ta.getDrawable(R.styleable.ToggleButton_disabledImage)
        val normal = ta.getDrawable(R.styleable.ToggleButton_normalImage)
        normal?.let {
            when {
                disable == null -> stateListDrawable.addState(intArrayOf(-android.R.attr.state_selected), it)
                else -> stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected), it)
            }
        }
        val selected = ta.getDrawable(R.styleable.ToggleButton_selectedImage)
        selected?.let {
            when {
                disable == null -> stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), it)
                else -> stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected), it)
            }
        }
        disable?.let {
            stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), it)
        }
        setImageDrawable(stateListDrawable)

        ta.recycle()
    }

    fun toggle() {
        isSelected = !isSelected
    }
}
