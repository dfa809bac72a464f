/*
 * Shows the user-info tabs as a row of text buttons with a sliding 2dp indicator and a thin bottom
 * line, on top of Tabbar<Button>. Tabs come from UserInfoTabDataManager at construction and
 * through refreshTabs, which goes through addTab and removeTab. Two collections share the tab
 * state: buttonsById caches one Button per tabId, and addedIds records which tabIds are in the bar
 * now. applyOffset takes a fractional tab position and uses it to place the indicator and shade
 * each title.
 */
package tv.solrozo.modules.main.user

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import tv.solrozo.base.R
import tv.solrozo.components.custom.UserInfoTabData
import tv.solrozo.components.custom.UserInfoTabDataManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.blendColors
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.libraries.ui.view.Tabbar
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round

class UserInfoTabbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : Tabbar<Button>(context, attrs, defStyleAttr) {

    private val defaultTitleColor = ContextCompat.getColor(context, R.color.base_text_black)
    /**
     * Same color at alpha 128 of 255. Titles of tabs away from the current offset are drawn with
     * it.
     */
    private val selectedTitleColor = ColorUtils.setAlphaComponent(defaultTitleColor, 128)

    private val indicator = createIndicator()
    private val indicatorHeight = DisplayUtils.dpToPx(context, 2f)

    /**
     * Buttons stay cached here after removeTab, so adding the same tabId again reuses its Button.
     */
    private val buttonsById = mutableMapOf<Long, Button>()
    /**
     * Ids shown now. hasTab checks only this set, not buttonsById.
     */
    private val addedIds = mutableSetOf<Long>()

    val bottomLine = View(context).apply {
        setBackgroundColor(0xFFE1E2E3.toInt())
    }

    init {
        for (tabData in UserInfoTabDataManager.getTabsFiltered(false)) {
            addTab(tabData)
        }

        // The width is WRAP_CONTENT, but applyOffset lays the line out across the full measured
        // width.
        addView(bottomLine, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(context, 0.5f)))
        addIndicator(indicator)

        tabIndex = 0f
    }

    override fun applyOffset(offset: Float) {
        val maxWidth = measuredWidth.toDouble()
        val width = maxWidth / tabCount
        val intWidth = round(width).toInt()

        val height = measuredHeight

        // Centers an indicator intWidth wide on the middle of position offset. For example, width
        // 300 with 3 tabs and offset 1.5 gives 100*2.0-50=150, so it spans 150..250.
        val intLeft = (width * (0.5 + offset) - intWidth / 2.0).toInt()

        // The two tabs around offset get colors blended by their distance to it. At an integer
        // offset both indices are equal, so the first branch wins with ratio 0. Every other tab
        // gets selectedTitleColor.
        val lowerIndex = floor(offset).toInt()
        val higherIndex = ceil(offset).toInt()
        for (i in tabs.indices) {
            when (i) {
                lowerIndex -> {
                    tabs[i].titleColor = blendColors(defaultTitleColor, selectedTitleColor, offset - lowerIndex)
                }
                higherIndex -> {
                    tabs[i].titleColor = blendColors(defaultTitleColor, selectedTitleColor, higherIndex - offset)
                }
                else -> {
                    tabs[i].titleColor = selectedTitleColor
                }
            }
        }
        bottomLine.layout(0, height - bottomLine.measuredHeight, maxWidth.toInt(), height)

        indicator.layout(intLeft, height - indicatorHeight, (intLeft + intWidth), height)
    }

    private fun createIndicator() : View {
        return Container(context).apply {
            setBackgroundColor(0xFF242625.toInt())
            setRoundCorners(DisplayUtils.dpToPx(context, 1f).toFloat())
        }
    }

    private fun createTabButton(title: String): Button {
        return Button(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            text = title
            titleColor = selectedTitleColor
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        }
    }

    /**
     * 添加一个tab
     * @param data UserInfoTabData
     */
    fun addTab(data: UserInfoTabData) {
        if (!hasTab(data)) {
            val button = buttonsById[data.tabId] ?: createTabButton(data.title)
            addTab(button)
            buttonsById[data.tabId] = button
            addedIds.add(data.tabId)
        }
    }

    /**
     * 判断是否已经存在
     * @param data UserInfoTabData
     * @return Boolean
     */
    fun hasTab(data: UserInfoTabData): Boolean {
        return addedIds.contains(data.tabId)
    }

    /**
     * 移除一个tab
     * @param data UserInfoTabData
     */
    fun removeTab(data: UserInfoTabData) {
        if (hasTab(data)) {
            buttonsById[data.tabId]?.let {
                removeTab(it)
            }
            addedIds.remove(data.tabId)
        }
    }

    /**
     * 刷新所有的tab
     */
    fun refreshTabs(inStage: Boolean) {
        for (data in UserInfoTabDataManager.getTabsFiltered(inStage)) {
            addTab(data)
        }

        // Outside stage mode, every tab from getVisibleTabs is removed after the additions.
        if (!inStage) {
            for (data in UserInfoTabDataManager.getVisibleTabs()) {
                removeTab(data)
            }
        }
    }
}
