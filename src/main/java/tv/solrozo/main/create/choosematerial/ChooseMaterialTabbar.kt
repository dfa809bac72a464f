/*
 * Tab bar with three fixed tabs on a black background, with white text for the selected tab and a
 * red indicator.
 */
package tv.solrozo.main.create.choosematerial

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import tv.solrozo.main.ui.FullTabbar
import tv.solrozo.main.ui.R

class ChooseMaterialTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FullTabbar(
    context, attrs, defStyleAttr,
) {

    /**
     * The tabs are created as property initializers, so they already exist when init adds them in
     * this order.
     */
    val localTab = createTab("本地")

    val collectionTab = createTab("收藏")

    val onlineTab = createTab("网络")

    init {
        selectedColor = ContextCompat.getColor(context, R.color.base_text_white)
        // An alpha of 128 out of 255 gives the unselected tabs about half the opacity of the
        // selected white.
        normalColor = ColorUtils.setAlphaComponent(selectedColor, 128)
        addTab(localTab)
        addTab(collectionTab)
        addTab(onlineTab)
        tabContainer.setBackgroundColor(Color.BLACK)
        indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.base_red))
    }
}
