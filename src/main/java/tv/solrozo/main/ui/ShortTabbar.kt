/*
 * Horizontal tab bar with text tabs and a thin bar indicator under them. Tab titles fade between a
 * selected and a dimmed color as a fractional tab index moves. Each layout pass from Tabbar calls
 * layoutIndicator, which places the indicator in proportion to that index and recolors every tab.
 */
package tv.solrozo.main.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import tv.solrozo.library.ui.Button
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.library.ui.getAnimatedColor
import tv.solrozo.library.ui.setCornerRadius
import tv.solrozo.main.R
import kotlin.math.ceil
import kotlin.math.floor

abstract class ShortTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Tabbar<Button>(context, attrs, defStyleAttr) {

    protected var selectedColor = ContextCompat.getColor(context, R.color.base_text_black)
    /**
     * Same color as selectedColor at alpha 128, so unselected titles are drawn at about half
     * opacity.
     */
    protected var normalColor = ColorUtils.setAlphaComponent(selectedColor, 128)

    private val indicator = createIndicator()

    /**
     * Negative means no fixed width: layoutIndicator then uses a third of one tab's width.
     */
    protected var indicatorWidth = -1
    protected var indicatorHeight = DisplayUtils.dp2px(context, 2f)

    init {
        addIndicator(indicator)

        // Setting the index requests a layout, so the indicator starts under the first tab.
        tabIndex = 0f
    }

    /**
     * Only builds the tab. The caller still has to pass it to addTab to show it and give it a slot
     * in tabs.
     */
    protected fun createTab(title: String): Button {
        val tab = Button(context)
        tab.setBackgroundColor(Color.TRANSPARENT)
        tab.setText(title)
        tab.setTitleColor(normalColor)
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        val padding = DisplayUtils.dp2px(tab.context, 18f)
        tab.setPadding(padding, 0, padding, 0)
        return tab
    }

    private fun createIndicator(): View {
        val indicator = CardView(context)
        indicator.setBackgroundColor(0xfff0525d.toInt())
        // A 1dp radius is half the default 2dp height, which rounds the ends fully.
        indicator.setCornerRadius(DisplayUtils.dp2px(indicator.context, 1f))
        return indicator
    }

    override fun layoutIndicator(tabIndex: Float) {
        val tabbarWidth = measuredWidth.toDouble()
        val indicatorBottom = measuredHeight

        val tabbarCount = tabCount
        // Example: 900px width and 3 tabs give 300px per tab and a 100px indicator.
        val indicatorWidth = indicatorWidth.takeIf { it >= 0 } ?: Math.rint(tabbarWidth / tabbarCount / 3.0).toInt()
        // Centers the indicator at the fractional tab's midpoint. With 300px tabs, a 100px
        // indicator and tabIndex 1.5, the center is 300 × 2.0 = 600, so left is 550, halfway
        // between the centers of tabs 1 and 2.
        val indicatorLeft = (tabbarWidth / tabbarCount * (0.5 + tabIndex) - indicatorWidth / 2.0).toInt()

        // For tabIndex 1.5, leftIndex is 1 and rightIndex is 2, and both get fraction 0.5. For a
        // whole index such as 1.0, both are 1, so only the first branch runs, with fraction 0.
        val leftIndex = floor(tabIndex.toDouble()).toFloat().toInt()
        val rightIndex = ceil(tabIndex.toDouble()).toFloat().toInt()
        tabs.forEachIndexed { index, tab ->
            if (index == leftIndex) { // 前一个
                tab.setTitleColor(getAnimatedColor(selectedColor, normalColor, tabIndex - leftIndex))
            } else if (index == rightIndex) { // 后一个
                tab.setTitleColor(getAnimatedColor(selectedColor, normalColor, rightIndex - tabIndex))
            } else { // 其它
                tab.setTitleColor(normalColor)
            }
        }

        // Pinned to the bar's bottom edge and indicatorHeight tall.
        indicator.layout(indicatorLeft, indicatorBottom - indicatorHeight, indicatorLeft + indicatorWidth, indicatorBottom)
    }
}
