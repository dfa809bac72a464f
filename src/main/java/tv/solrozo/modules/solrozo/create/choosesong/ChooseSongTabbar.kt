/*
 * Short tab bar with three tabs, each exposed as a field so callers can reach a specific tab,
 * using the same selected and faded text colors and container background as ChooseSongChildTabbar.
 */
package tv.solrozo.modules.solrozo.create.choosesong

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import tv.solrozo.base.R
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.ShortTabbar

internal class ChooseSongTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShortTabbar(context, attrs, defStyleAttr) {
    /**
     * Declared above the init block, so Kotlin creates these tabs before addTab uses them.
     */
    val historyTab: Button = createTab("历史")
    val onlineTab: Button = createTab("网络")
    val importTab: Button = createTab("导入")

    init {
        this.selectedColor = ContextCompat.getColor(context, R.color.base_text_white)
        this.normalColor = ColorUtils.setAlphaComponent(selectedColor, 128)
        this.tabContainer.setBackgroundColor(Color.parseColor("#0D0D13"))

        // Added in the adapter's page order (history, online, import), so tab index i matches page
        // i.
        addTab(historyTab)
        addTab(onlineTab)
        addTab(importTab)
    }
}
