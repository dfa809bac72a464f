/*
 * Tab bar built on ShortTabbar with two buttons, historyTab and importTab, which init adds in that
 * order after setting the selected and normal colors.
 */
package tv.solrozo.main.create.component

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import tv.solrozo.library.ui.Button
import tv.solrozo.main.ui.R
import tv.solrozo.main.ui.ShortTabbar

class ChooseSongTabbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShortTabbar(context, attrs, defStyleAttr) {
    val historyTab: Button = createTab("历史使用")
    val importTab: Button = createTab("链接导入")

    init {
        selectedColor = ContextCompat.getColor(context, R.color.base_text_white)
        // Unselected tabs use the selected white at alpha 128 of 255, about half opacity.
        normalColor = ColorUtils.setAlphaComponent(selectedColor, 128)

        addTab(historyTab)
        addTab(importTab)
    }
}
