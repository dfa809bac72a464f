/*
 * Tab bar with two fixed tabs. Their selected and normal colours come from base resources, and the
 * indicator is red.
 */
package tv.solrozo.modules.main.mine.selectwork

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import tv.solrozo.base.R
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.IndicatorBackgroundType
import tv.solrozo.libraries.ui.view.ShortTabbar

class SelectWorkTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShortTabbar(context, attrs, defStyleAttr) {

    val mvTab: Button
    val kgTab: Button

    init {
        mvTab = createTab("作品")
        kgTab = createTab("K歌")

        selectedColor = ContextCompat.getColor(context, R.color.base_text_dark_gray)
        normalColor = ContextCompat.getColor(context, R.color.base_text_gray)

        // mvTab is added first and kgTab second, the order SelectWorkFragment relies on when it
        // maps them to pages 0 and 1.
        addTab(mvTab)
        addTab(kgTab)
    }

    override val indicatorBackgroundType: IndicatorBackgroundType get() {
        return IndicatorBackgroundType.Red
    }
}
