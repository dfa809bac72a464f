/*
 * Full-width tab bar with four fixed tabs, colored so that the selected tab uses the base white
 * text color and the others a faded version of it, above a fixed container background and a
 * base-white indicator.
 */
package tv.solrozo.modules.solrozo.create.choosesong

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import tv.solrozo.base.R
import tv.solrozo.libraries.ui.view.FullTabbar

internal class ChooseSongChildTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FullTabbar(context, attrs, defStyleAttr) {
    init {
        this.selectedColor = ContextCompat.getColor(context, R.color.base_text_white)
        // Alpha 128 of 255 draws unselected tabs at about half the opacity of the selected color.
        this.normalColor = ColorUtils.setAlphaComponent(selectedColor, 128)
        this.tabContainer.setBackgroundColor(Color.parseColor("#0D0D13"))
        this.indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.base_white))

        // Tabs get indexes 0 to 3 in the order they are added here.
        addTab(createTab("歌曲"))
        addTab(createTab("美文"))
        addTab(createTab("文案"))
        addTab(createTab("诗词"))
    }
}
