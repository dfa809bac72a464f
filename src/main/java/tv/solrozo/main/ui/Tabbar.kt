/*
 * Frame layout that inflates a row of tabs and overlays an indicator view. Setting tabIndex
 * requests a layout. Each layout pass then hands the possibly fractional index to the subclass's
 * layoutIndicator, so a value such as 1.5 can place the indicator between two tabs.
 */
package tv.solrozo.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import tv.solrozo.main.R

abstract class Tabbar<TabType : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val tabs = ArrayList<TabType>()
    protected val tabContainer: LinearLayout

    var tabIndex = -1f
        set(value) {
            field = value
            // Triggers onLayout, which moves the indicator to the new index.
            requestLayout()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_tabbar, this, true)
        tabContainer = findViewById(R.id.tab_container)
    }

    val tabCount get() = tabs.size

    fun addTab(tab: TabType) {
        // Zero width with weight 1 makes every tab an equal share of the container. The tabs list
        // keeps the same order as the container.
        tabContainer.addView(tab, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        tabs.add(tab)
    }

    fun addIndicator(indicator: View) {
        addView(indicator, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    abstract fun layoutIndicator(tabIndex: Float)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Skips indicator layout while tabIndex is still the initial -1, is above tabCount, or is
        // NaN.
        if (!(tabIndex >= 0 && tabIndex <= tabCount)) {
            return
        }

        layoutIndicator(tabIndex)
    }
}
