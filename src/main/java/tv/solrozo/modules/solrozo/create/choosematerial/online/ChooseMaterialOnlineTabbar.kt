/*
 * A white-on-black tab bar for the online material picker. It builds four labelled tabs but adds
 * the personal and face tabs only when the user is logged in. The insertion order sets the page
 * indices that the fragment and presenter rely on.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import tv.solrozo.base.R
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.ui.view.FullTabbar

class ChooseMaterialOnlineTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FullTabbar(context,attrs,defStyleAttr) {

    val standardTab = createTab("全部")
    val mineTab = createTab("个人")
    val highTab = createTab("已换脸素材")
    val shareTab = createTab("推荐素材")

    init {
        selectedColor = ContextCompat.getColor(context, R.color.base_text_white)
        // Unselected tabs use the selected color at alpha 0x80, about half opacity.
        normalColor = ColorUtils.setAlphaComponent(selectedColor,0x80)
        addTab(standardTab)
        // Login state is read only once, at construction, so a later login does not add these
        // tabs.
        if(AccountManager.isLoggedIn) {
            addTab(mineTab)
            addTab(highTab)
        }
        addTab(shareTab)
        tabContainer.setBackgroundColor(0xFF000000.toInt())
        indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.base_white))
    }
}
