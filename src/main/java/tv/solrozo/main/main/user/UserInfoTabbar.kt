/*
 * Two-tab bar built on Tabbar<Button>, with a thin full-width bottom line and a rounded indicator.
 * layoutIndicator takes a tab index that may lie between two tabs. It slides the indicator to that
 * spot and fades the titles of the two neighbouring tabs to match.
 */
package tv.solrozo.main.main.user

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round

import tv.solrozo.library.ui.Button
import tv.solrozo.library.ui.Container
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.library.ui.getAnimatedColor
import tv.solrozo.library.ui.setCornerRadius
import tv.solrozo.main.main.R
import tv.solrozo.main.ui.Tabbar

class UserInfoTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Tabbar<Button>(context, attrs, defStyleAttr) {

    val wordTab: Button
    val materialTab: Button
    val bottomLine: View = View(context)
    private val selectedColor = ContextCompat.getColor(context, R.color.base_text_black)
    /**
     * Both colors must be set before the init block, which reads normalColor through createTab,
     * because Kotlin runs initializers in source order.
     */
    private val normalColor = ColorUtils.setAlphaComponent(selectedColor, 0x80)

    private val indicator: View = createIndicator()
    private val indicatorHeight = DisplayUtils.dp2px(context, 2f)

    init {
        wordTab = createTab("作品")
        materialTab = createTab("素材")

        bottomLine.setBackgroundColor(0xffe1e2e3.toInt())

        addTab(wordTab)
        addTab(materialTab)
        addView(bottomLine, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(context, 0.5f)))
        addIndicator(indicator)

        setTabIndex(0f)
    }


    private fun createTab(title: String): Button {
        return Button(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            text = title
            setTitleColor(normalColor)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        }
    }

    private fun createIndicator(): View {
        val tv = Container(context).apply {
            setBackgroundColor(0xff242625.toInt())
            setCornerRadius(DisplayUtils.dp2px(context, 1f))
        }
        return tv
    }

    override fun layoutIndicator(tabIndex: Float) {
        val w = measuredWidth
        val h = measuredHeight
        val tabWidth = w.toDouble() / tabCount
        // This is half of the whole bar, not half of one tab; with two tabs it equals one tab
        // width.
        val indicatorWidth = round(w / 2.0).toInt()

        // Centers the indicator at tabIndex + 0.5 tab widths: with width 1000, two tabs and
        // tabIndex 0.5, this gives 500 - 250 = 250.
        val indicatorLeft = (tabWidth * (tabIndex + 0.5) - indicatorWidth / 2.0).toInt()

        val leftTabIndex = floor(tabIndex).toInt()
        // On a whole index both bounds are equal, and when takes its first match, so that tab gets
        // the left branch with fraction 0.
        val rightTabIndex = ceil(tabIndex).toInt()

        // Blend the title colors of the two tabs the indicator sits between
        for (i in tabs.indices) {
            when (i) {
                leftTabIndex -> {
                    tabs[i].setTitleColor(getAnimatedColor(selectedColor, normalColor, tabIndex - leftTabIndex))
                }
                rightTabIndex -> {
                    // At tabIndex 0.25, tab 0 gets fraction 0.25 and tab 1 gets 0.75.
                    tabs[i].setTitleColor(getAnimatedColor(selectedColor, normalColor, rightTabIndex - tabIndex))
                }
                else -> {
                    tabs[i].setTitleColor(normalColor)
                }
            }
        }

        // The line spans the full width at the bottom, using the height measured from its 0.5dp
        // layout params.
        bottomLine.layout(0, h - bottomLine.measuredHeight, w, h)
        indicator.layout(indicatorLeft, h - indicatorHeight, indicatorLeft + indicatorWidth, h)
    }
}
