/*
 * Tab bar built on ShortTabbar with three fixed tabs. Init sets the selected color to the base
 * white text color and the normal color to that color at half opacity, adds the tabs in order, and
 * gives the tab container a black background.
 */
package tv.solrozo.modules.main.main.search

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import tv.solrozo.base.R
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.ShortTabbar

class SearchTabbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShortTabbar(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Property initializers run before init, so these tabs already exist when init adds them.
     */
    val chorusTab: Button = createTab("K歌")
    val mvTab: Button = createTab("作品")
    val userTab: Button = createTab("用户")

    init {
        selectedColor = ContextCompat.getColor(context, R.color.base_text_white)
        // Unselected tabs use the selected color at half opacity
        normalColor = ColorUtils.setAlphaComponent(selectedColor, 128)
        addTab(chorusTab)
        addTab(mvTab)
        addTab(userTab)
        tabContainer.setBackgroundColor(Color.BLACK)
    }
}
