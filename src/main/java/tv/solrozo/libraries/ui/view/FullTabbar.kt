/*
 * A Tabbar of Buttons whose indicator is one tab wide and slides with a fractional position.
 * applyOffset lays the indicator along the bottom edge and blends the title colors of the two tabs
 * around that position. The init block sets the colors and attaches the indicator.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.blendColors
import tv.solrozo.libraries.ui.setRoundCorners

/**
 * 选项卡，指示图标占满选项卡宽度。
 *
 * @constructor
 *   初始化
 *
 * @param context
 *   上下文
 * @param attrs
 *   属性
 * @param defStyleAttr
 *   默认属性
 */
abstract class FullTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Tabbar<Button>(context, attrs, defStyleAttr) {
    /** 选中颜色 */
    var selectedColor: Int

    /** 未选中颜色 */
    var normalColor: Int

    /** 指示器 */
    val indicator: View

    /** 指示器高度 */
    var indicatorHeight: Int

    /**
     * 偏移
     *
     * @param offset
     *   偏移量
     */
    override fun applyOffset(offset: Float) {
        val width = measuredWidth.toDouble()
        val height = measuredHeight
        // Each tab gets an equal share of the measured width, and the indicator is that share
        // rounded to whole pixels.
        var indicatorWidth = width / tabCount
        val roundIndicatorWidth = Math.rint(indicatorWidth).toInt()
        // Centres the indicator under the position: width 300 with 3 tabs gives 100, and offset
        // 1.5 gives x = 100 * 2.0 - 50 = 150.
        val indicatorX = (indicatorWidth * (0.5 + offset) - roundIndicatorWidth / 2.0).toInt()
        // Each bracketing tab blends by its distance from the position: at 1.25, tab 1 gets 0.25
        // and tab 2 gets 0.75. At a whole offset min equals max, so only the min branch matches,
        // with ratio 0.
        val min = Math.floor(offset.toDouble()).toInt()
        val max = Math.ceil(offset.toDouble()).toInt()
        for (tabIndex in tabs.indices) {
            when (tabIndex) {
                min -> {
                    tabs[tabIndex].titleColor = blendColors(selectedColor, normalColor, offset - min)
                }
                max -> {
                    tabs[tabIndex].titleColor = blendColors(selectedColor, normalColor, max - offset)
                }
                else -> {
                    tabs[tabIndex].titleColor = normalColor
                }
            }
        }
        // A strip indicatorHeight tall along the bottom edge.
        indicator.layout(indicatorX, height - indicatorHeight, indicatorX + roundIndicatorWidth, height)
    }

    /**
     * 创建指示器
     *
     * @return
     *   创建的指示器
     */
    fun createIndicator(): View {
        val bar = CardView(context)
        bar.setBackgroundColor(-0xdbd9db)
        bar.setRoundCorners(DisplayUtils.dpToPx(bar.context, 1f).toFloat())
        return bar
    }

    fun createTab(title: String): Button {
        val textView = Button(context)
        textView.setBackgroundColor(Color.TRANSPARENT)
        textView.text = title
        textView.titleColor = normalColor
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        return textView
    }

    init {
        selectedColor = ContextCompat.getColor(context, R.color.ui_default_tabbar_black)
        // The unselected color is the selected one at alpha 128 of 255, about half opacity.
        normalColor = ColorUtils.setAlphaComponent(selectedColor, 128)
        indicator = createIndicator()
        indicatorHeight = DisplayUtils.dpToPx(context, 2f)
        // The indicator is attached before tabIndex sets the starting position to the first tab.
        addIndicator(indicator)
        tabIndex = 0f
    }
}
