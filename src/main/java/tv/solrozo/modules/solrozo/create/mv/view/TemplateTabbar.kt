/*
 * Tab bar built on ShortTabbar with two tabs. Both tabs are created as fields before init runs, so
 * init can add them in declaration order. The selected tab is white, the others half-transparent
 * white, and the indicator is red.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import tv.solrozo.base.R
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.IndicatorBackgroundType
import tv.solrozo.libraries.ui.view.ShortTabbar
import tv.solrozo.libraries.ui.withAlphaFraction

class TemplateTabbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShortTabbar(context, attrs, defStyleAttr) {

    val oneTab: Button = createTab("片头")
    val twoTab: Button = createTab("字幕")

    init {
        selectedColor = ContextCompat.getColor(context, R.color.base_text_white)
        normalColor =
            ContextCompat.getColor(context, R.color.base_text_white).withAlphaFraction(0.5f)

        addTab(oneTab)
        addTab(twoTab)
    }

    /**
     * Fixed for every instance, whatever the base class picks by default.
     */
    override val indicatorBackgroundType: IndicatorBackgroundType
        get() = IndicatorBackgroundType.Red

}
