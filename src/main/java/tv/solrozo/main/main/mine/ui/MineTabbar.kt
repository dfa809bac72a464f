/*
 * Tab bar with three fixed text tabs, a thin grey divider along the bottom and a dark rounded
 * indicator. Layout runs through layoutIndicator, which receives a fractional tab index. From that
 * index it places the indicator and blends the title colours of the two tabs on either side of the
 * index. The init block adds the tabs before the divider and indicator, then calls setTabIndex(0F)
 * so that the bar starts on the first tab.
 */
package tv.solrozo.main.main.mine.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import tv.solrozo.library.ui.Button
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.library.ui.getAnimatedColor
import tv.solrozo.library.ui.setCornerRadius
import tv.solrozo.main.main.R
import tv.solrozo.main.ui.Tabbar
import kotlin.math.ceil
import kotlin.math.floor

class MineTabbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Tabbar<Button>(context, attrs, defStyleAttr) {
    private val selectedColor = ContextCompat.getColor(context, R.color.base_text_black)
    /**
     * Unselected titles use the same colour as the selected title at alpha 128, which is about
     * half opacity.
     */
    private val normalColor = ColorUtils.setAlphaComponent(selectedColor, 128)
    private val indicator = createIndicator()
    private val indicatorHeight = DisplayUtils.dp2px(context, 2F)

    val wordTab = createTab("作品")
    val albumTab = createTab("云相册")
    val materialTab = createTab("素材")
    val bottomLine = View(context)

    init {
        addTab(wordTab)
        addTab(albumTab)
        addTab(materialTab)
        bottomLine.setBackgroundColor(0xFFE1E2E3.toInt())
        // The divider's WRAP_CONTENT width does not matter because layoutIndicator stretches it
        // across the full measured width.
        addView(
            bottomLine,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(context, 0.5F))
        )
        addIndicator(indicator)
        setTabIndex(0F)
    }

    private fun createTab(title: String): Button = Button(context).apply {
        setBackgroundColor(Color.TRANSPARENT)
        setText(title)
        setTitleColor(normalColor)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
    }

    private fun createIndicator(): View = CardView(context).apply {
        setBackgroundColor(0xFF242625.toInt())
        setCornerRadius(DisplayUtils.dp2px(context, 1F))
    }

    override fun layoutIndicator(tabIndex: Float) {
        val width = measuredWidth.toDouble()
        val height = measuredHeight
        val count = tabCount
        // The indicator is always one third of the bar's width, whatever tabCount is.
        val indicatorWidth = Math.rint(width / 3.0).toInt()
        // The indicator is centred under the (possibly fractional) tab position. For example, with
        // width 900, three tabs and an indicator 300 wide, tabIndex 0 gives 900/3*0.5-150 = 0 and
        // tabIndex 1 gives 300*1.5-150 = 300.
        val left = (width / count * (.5 + tabIndex) - indicatorWidth.toDouble() / 2).toInt()

        // Blend title colours of the two tabs surrounding the current scroll position
        val currentTabIndex = floor(tabIndex).toInt()
        // For example, tabIndex 1.25 gives currentTabIndex 1 with fraction 0.25 and nextTabIndex 2
        // with fraction 0.75. At a whole index such as 1.0, floor and ceil are equal, so only the
        // first branch runs, with fraction 0.
        val nextTabIndex = ceil(tabIndex).toInt()
        for (index in 0..tabs.lastIndex) {
            if (index == currentTabIndex) {
                tabs[index].setTitleColor(
                    getAnimatedColor(selectedColor, normalColor, tabIndex - currentTabIndex)
                )
            } else if (index == nextTabIndex) {
                tabs[index].setTitleColor(
                    getAnimatedColor(selectedColor, normalColor, (nextTabIndex - tabIndex))
                )
            } else {
                tabs[index].setTitleColor(normalColor)
            }
        }
        // The divider sits flush with the bottom edge and uses its own measured height of 0.5dp.
        bottomLine.layout(0, height - bottomLine.measuredHeight, width.toInt(), height)
        indicator.layout(
            left, height - indicatorHeight, left + indicatorWidth, height
        )
    }
}
