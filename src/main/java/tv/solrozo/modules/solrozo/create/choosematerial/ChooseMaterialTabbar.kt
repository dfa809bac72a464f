/*
 * A black tab bar for the material sources, with a red indicator. The selected text is white, and
 * unselected text is the same white at alpha 128, about half opacity. The collection tab is
 * created every time but added only when the user is logged in at construction. So the online tab
 * sits at the second position when logged out and the third when logged in.
 */
package tv.solrozo.modules.solrozo.create.choosematerial

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import tv.solrozo.base.R
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.FullTabbar

class ChooseMaterialTabbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FullTabbar(context, attrs, defStyleAttr) {

    val localTab: Button = createTab("本地")
    val collectionTab: Button = createTab("收藏")
    val onlineTab: Button = createTab("网络")

    init {
        selectedColor = ContextCompat.getColor(context, R.color.base_text_white)
        normalColor = ColorUtils.setAlphaComponent(selectedColor, 128)
        addTab(localTab)
        if (AccountManager.isLoggedIn) {
            addTab(collectionTab)
        }
        addTab(onlineTab)
        tabContainer.setBackgroundColor(Color.BLACK)
        indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.base_red))
    }
}
