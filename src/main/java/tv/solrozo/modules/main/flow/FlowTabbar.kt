/*
 * Tab bar for the flow screen. At construction it colours the selected tab white and the others
 * white at half opacity. It then adds one tab per entry from FlowTabDataManager, titled by that
 * entry.
 */
package tv.solrozo.modules.main.flow

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import tv.solrozo.base.R
import tv.solrozo.components.custom.FlowTabDataManager
import tv.solrozo.libraries.ui.view.ShortTabbar
import tv.solrozo.libraries.ui.withAlphaFraction

class FlowTabbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ShortTabbar(context, attributeSet, defStyle) {

    init {
        selectedColor = ContextCompat.getColor(context, R.color.base_text_white)
        normalColor = ContextCompat.getColor(context, R.color.base_text_white).withAlphaFraction(0.5f)
        FlowTabDataManager.getTabs().forEach { item -> addTab(createTab(item.tabTitleOf())) }
    }
}
