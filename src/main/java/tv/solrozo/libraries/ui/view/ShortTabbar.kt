/*
 * Lays out a strip of fixed-size text tabs with an image indicator beneath them, driven by a
 * fractional tab position. Tabbar calls applyOffset from onLayout with the current tabIndex. Here
 * that value sets each tab's title color and text size and moves the indicator under the matching
 * slot, so a position between two whole numbers shows both neighbouring tabs part-way between
 * their selected and normal look. Subclasses build tabs with createTab, add them with addTab, and
 * may override the colors, tab width and indicator image type.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.ceil
import kotlin.math.floor
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.blendColors

abstract class ShortTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Tabbar<Button>(context, attrs, defStyleAttr) {

    private fun createIndicator(): View {
        // Any type other than Red gets the white image; the type comes from an open getter that is
        // read while the constructor runs.
        val drawableId = when (indicatorBackgroundType) {
            IndicatorBackgroundType.Red -> R.drawable.ui_tabbar_red_indicator_icon
            else -> R.drawable.ui_tabbar_white_indicator_icon
        }

        return AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(drawableId)
        }
    }

    //根据偏移计算
    override fun applyOffset(offset: Float) {
        //精度损失的问题需要注意
        val width = measuredWidth.toDouble()
        val height = measuredHeight
        val tabCount = tabCount

        var indicatorWidth = indicatorWidth
        // A negative width falls back to a third of one tab slot, rounded; for example, 900 px
        // wide with 3 tabs gives rint(100.0) = 100.
        if (indicatorWidth < 0) {
            indicatorWidth = Math.rint(width / tabCount / 3).toInt()
        }
        // Centres the indicator on the tab position: with 300 px slots, offset 1.25 and a 66 px
        // indicator, 300 * 1.75 - 33 = 492.
        val indicatorTx = (width / tabCount * (0.5 + offset) - indicatorWidth / 2.0).toInt()

        // For offset 1.25 these are tabs 1 and 2. For a whole offset such as 2.0 both are 2, so
        // only the first branch runs, with fraction 0.
        val prevIndex = floor(offset.toDouble()).toFloat().toInt()
        val nextIndex = ceil(offset.toDouble()).toFloat().toInt()

        for (i in tabs.indices) {
            if (i == prevIndex) {
                //由大变小
                tabs[i].setTitleColor(blendColors(selectedColor, normalColor, offset - prevIndex))
                // Size slides from textSize + 2 down to textSize as the offset moves away: at
                // 1.25, tab 1 gets interpolate(20, 18, 0.25) = 19.5 and tab 2 gets 18.5.
                tabs[i].setTextSize(
                    COMPLEX_UNIT_SP,
                    interpolate(
                        textSize + 2,
                        textSize,
                        offset - prevIndex
                    )
                )
            } else if (i == nextIndex) {
                //由小变大
                tabs[i].setTitleColor(blendColors(selectedColor, normalColor, (nextIndex - offset)))
                tabs[i].setTextSize(
                    COMPLEX_UNIT_SP,
                    interpolate(
                        textSize + 2,
                        textSize,
                        (nextIndex - offset)
                    )
                )
            } else {
                // Every other tab is reset on each pass, so a tab skipped over by a large jump
                // does not keep a highlighted look.
                tabs[i].setTitleColor(normalColor)
                tabs[i].setTextSize(COMPLEX_UNIT_SP, textSize)
            }
        }
        // The indicator sits flush with the bottom edge. It is placed by hand here, after
        // Tabbar.onLayout has already run the FrameLayout's own layout.
        indicator.layout(indicatorTx, height - indicatorHeight, indicatorTx + indicatorWidth, height)
    }


    /**
     * The caller still has to pass the returned tab to addTab.
     */
    fun createTab(title: String): Button {
        val button = Button(context)
        button.setBackgroundColor(Color.TRANSPARENT)
        button.text = title
        button.setTitleColor(normalColor)
        button.isSingleLine = true
        button.setTextSize(COMPLEX_UNIT_SP, textSize)
        button.width = tabWidth
        return button
    }

    /**
     * Linear blend: k = 0 gives x and k = 1 gives y.
     */
    fun interpolate(x: Float, y: Float, k: Float): Float {
        return x + k * (y - x)
    }


    /**
     * Base size in sp; the selected tab is drawn 2 sp larger.
     */
    protected val textSize: Float = 18F

    open var indicatorColor = 0xFFF0525D.toInt()
    open var selectedColor = ContextCompat.getColor(context, R.color.ui_default_tabbar_black)
    /**
     * The unselected color is the selected color at alpha 128 of 255.
     */
    open var normalColor = ColorUtils.setAlphaComponent(selectedColor, 128)

    protected val indicatorWidth = DisplayUtils.dpToPx(context, 22f)
    protected val indicatorHeight = DisplayUtils.dpToPx(context, 7f)

    /**
     * Property initializers run in declaration order, so the indicator is built after the colors
     * and sizes above.
     */
    val indicator = createIndicator()

    open val indicatorBackgroundType: IndicatorBackgroundType
        get() = IndicatorBackgroundType.White

    open val tabWidth: Int
        get() = DisplayUtils.dpToPx(context, 74f)

    init {
        addIndicator(indicator)

        // Setting tabIndex requests a layout, so the first layout pass shows tab 0 as selected.
        tabIndex = 0f
    }
}
