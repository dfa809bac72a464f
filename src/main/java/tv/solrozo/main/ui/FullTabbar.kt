/*
 * Base for a tab bar whose tabs are text Buttons and whose current position is a possibly
 * fractional index, so a move between tabs can be shown continuously. layoutIndicator takes that
 * index after the bar is measured. It places a dark rounded indicator, one third of the bar wide,
 * under that position and blends the title colours of the two tabs the index lies between.
 * createTab only builds a Button in the unselected colour; it does not add it to the bar.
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
import kotlin.math.ceil
import kotlin.math.floor
import tv.solrozo.library.ui.Button
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.library.ui.getAnimatedColor
import tv.solrozo.library.ui.setCornerRadius

///
/// 一个抽象类，定义了Tabbar容器的控件行为
///
abstract class FullTabbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr :Int = 0
) : Tabbar<Button>(context, attrs, defStyleAttr) {

    /// 选中状态的文字颜色
    protected var selectedColor: Int = ContextCompat.getColor(context, R.color.base_text_black)

    /// 未选中状态的文字颜色
    protected var normalColor: Int = ColorUtils.setAlphaComponent(selectedColor, 128)

    /// 标签页切换指示器
    protected val indicator: View = createIndicator()

    /// 标签页指示器栏高度(px)
    protected var indicatorHeight: Int = DisplayUtils.dp2px(context, 2.0f)

    /**
     * The property initialisers above run first, so indicator and indicatorHeight already exist
     * when this block adds the indicator and requests index 0.
     */
    init {
        addIndicator(indicator)
        setTabIndex(0.0f)
    }


    /// 创建tab按钮元素
    protected fun createTab(title: String): Button {
        val tab = Button(context)
        tab.setBackgroundColor(Color.TRANSPARENT)
        tab.setText(title)
        tab.setTitleColor(normalColor)
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f)
        return tab
    }

    /// 创建tab指示器
    protected fun createIndicator(): View {
        val indicator = CardView(context)
        indicator.setBackgroundColor(Color.rgb(0x24, 0x26, 0x25))
        indicator.setCornerRadius(DisplayUtils.dp2px(indicator.context, 1.0f))
        return indicator
    }


    /// 当tab切换发生时影响指示器等元素布局(tabbar的大小已确定好)
    override fun layoutIndicator(tabIndex: Float){
        val w = measuredWidth.toDouble()
        val h = measuredHeight
        val indicatorWidthD = w / 3.0
        val indicatorWidth = Math.rint(indicatorWidthD).toInt()
        // The indicator is centred on position tabIndex: width 900 with 3 tabs and tabIndex 0.5
        // gives an indicator width of 300 and left = 300 * 1.0 - 150 = 150.
        val indicatorLeft = (w / tabCount * (0.5 + tabIndex) - indicatorWidth / 2.0).toInt()

        // 更新文字颜色
        val index = floor(tabIndex).toInt()
        // For tabIndex 1.3, index is 1 and index1 is 2, so tab 1 is blended with weight 0.3 and
        // tab 2 with 0.7. For a whole-number index both are equal, and only the first branch runs,
        // with weight 0.
        val index1 = ceil(tabIndex).toInt()
        for (i in 0 until tabs.size) {
            if (i == index) {
                tabs[i].setTitleColor(getAnimatedColor(selectedColor, normalColor, tabIndex - index))
            }
            else if (i == index1) {
                tabs[i].setTitleColor(getAnimatedColor(selectedColor, normalColor, index1 - tabIndex))
            }
            else {
                tabs[i].setTitleColor(normalColor);
            }
        }

        // 更新指示器位置
        indicator.layout(indicatorLeft, h - indicatorHeight, indicatorLeft + indicatorWidth, h)
    }
}
