/*
 * Holder for a separator row that sets its own height from a dp value, converted to pixels by
 * DisplayUtils.dpToPx and written back through itemView's layout params.
 */
package tv.solrozo.modules.main.setting

import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.main.databinding.MainSettingSeparatorItemBinding

internal class SeparatorViewHolder(binding: MainSettingSeparatorItemBinding) : SettingViewHolder(binding.root) {

    fun setHeight(heightInDp: Float) {
        val layoutParams = itemView.layoutParams
        layoutParams.height = DisplayUtils.dpToPx(itemView.context, heightInDp)
        itemView.layoutParams = layoutParams
    }

}
