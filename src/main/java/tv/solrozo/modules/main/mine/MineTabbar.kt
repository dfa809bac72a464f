/*
 * Builds a tab bar of text buttons, one per tab from MineTabDataManager, plus a dark indicator bar
 * and a thin grey line along the bottom edge. applyOffset takes a fractional tab position. It
 * places the indicator one tab wide, centred under that position, and blends the title colours of
 * the two tabs the position lies between. All other titles stay in the faded colour.
 */
package tv.solrozo.modules.main.mine

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import tv.solrozo.base.R
import tv.solrozo.components.custom.MineTabDataManager
import tv.solrozo.libraries.ui.blendColors
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.Tabbar

class MineTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Tabbar<Button>(context, attrs, defStyleAttr) {

    private val selectedColor = ContextCompat.getColor(context, R.color.base_text_black)
    /**
     * Alpha 128 makes unselected titles about half as opaque as the selected colour.
     */
    private val unselectedColor = ColorUtils.setAlphaComponent(selectedColor, 128)

    private val indicator = createIndicator()

    private fun createIndicator() = CardView(context).apply {
        setBackgroundColor(0xFF242625.toInt())
        setRoundCorners(DisplayUtils.dpToPx(context, 1F).toFloat())
    }

    private val indicatorHeight = DisplayUtils.dpToPx(context, 2F)
    val bottomLine = View(context)

    /**
     * This block runs after the properties above it, so unselectedColor is already set when the
     * buttons are created.
     */
    init {
        MineTabDataManager.instance.getTabs().forEach {
            addTab(createTabButton(it.title))
        }
    }

    private fun createTabButton(title: String): Button {
        return Button(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            setText(title)
            titleColor = unselectedColor
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        }
    }

    override fun applyOffset(offset: Float) {
        val width = measuredWidth.toDouble()
        val height = measuredHeight

        // Example: width 300 with 3 tabs gives tabWidth 100. At offset 1.25 the centre is 175 and
        // the left edge 125, selectedIndex is 1 and followingIndex is 2.
        val tabWidth = width / tabCount
        val indicatorWidth = tabWidth.roundToInt()
        val indicatorCenterX = tabWidth * (0.5 + offset)
        val indicatorLeft = (indicatorCenterX - indicatorWidth / 2.0).toInt()
        val selectedIndex = floor(offset).toInt()
        val followingIndex = ceil(offset).toInt()

        tabs.indices.forEach {
            when (it) {
                // Tab 1 gets factor 0.25 and tab 2 gets 0.75 in the example. At a whole offset
                // both indices are equal, so only this first branch matches, with factor 0.
                selectedIndex -> {
                    tabs[it].titleColor = blendColors(
                        selectedColor,
                        unselectedColor,
                        offset - selectedIndex
                    )
                }
                followingIndex -> {
                    tabs[it].titleColor = blendColors(
                        selectedColor,
                        unselectedColor,
                        followingIndex - offset
                    )
                }
                else -> {
                    tabs[it].titleColor = unselectedColor
                }
            }
        }

        // The line spans the full width at the bottom edge, using its measured height (0.5dp from
        // its layout params).
        bottomLine.layout(0, height - bottomLine.measuredHeight, width.toInt(), height)
        indicator.layout(
            indicatorLeft,
            height - indicatorHeight, // 仅在下边，高度 indicatorHeight
            indicatorLeft + indicatorWidth,
            height
        )
    }

    init {
        bottomLine.setBackgroundColor(0xFFE1E2E3.toInt())
        addView(
            bottomLine,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayUtils.dpToPx(context, 0.5F)
            )
        )
        addIndicator(indicator)
        // Set last, once the bottom line and indicator are attached, so the bar starts on the
        // first tab.
        tabIndex = 0F
    }
}
