/*
 * Loading view that inflates its own layout into itself and exposes that layout's text view
 * through the text property.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import tv.solrozo.libraries.R

/**
 * Libraries模块加载view，包含一段文字。
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseLoadingView(context, attrs, defStyleAttr, defStyleRes) {
    init {
        LayoutInflater.from(context).inflate(R.layout.libraries_ui_loading_view, this, true)
    }

    /**
     * This initializer must come after the init block above, because initializers run in order and
     * the layout must be inflated before this lookup.
     */
    val textView: TextView = findViewById(R.id.text_view)

    /**
     * 显示的文字。为空时不显示。
     */
    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
            // INVISIBLE rather than GONE keeps the text's space in the layout.
            textView.visibility = if (value.isEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
}
