/*
 * Bundles the container, icon and title of one import tab, so that setting isSelected restyles all
 * three together between a selected and a normal look.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.solrozo.library.ui.ConstraintButton
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.main.create.R

class ChooseSongImportTabButton(
    private val context: Context,
    val container: ConstraintButton,
    private val icon: ImageView,
    private val title: TextView,
    private val normalIcon: Int,
    private val selectedIcon: Int
) {

    /**
     * Each assignment reapplies the styling, even when the value is unchanged. True gives a 1.5 dp
     * red border, the selected icon and red text. False gives a zero-width transparent border, the
     * normal icon and white text.
     */
    var isSelected: Boolean = false
        set(value) {
            field = value
            if (value) {
                // dp2px turns the 1.5 dp width into pixels for the screen's density.
                container.setBorderWidth(DisplayUtils.dp2px(context, 1.5f))
                container.setBorderColor(ContextCompat.getColor(context, R.color.base_red))
                icon.setImageResource(selectedIcon)
                title.setTextColor(ContextCompat.getColor(context, R.color.base_text_red))
            } else {
                container.setBorderWidth(0)
                container.setBorderColor(ContextCompat.getColor(context, R.color.base_transparent))
                icon.setImageResource(normalIcon)
                title.setTextColor(ContextCompat.getColor(context, R.color.base_text_white))
            }
        }

}
