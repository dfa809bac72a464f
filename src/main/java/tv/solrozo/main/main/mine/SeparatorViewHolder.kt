/*
 * Sizes a separator row by converting a dp height to pixels for its layout params.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.main.main.databinding.MainSettingSeparatorItemBinding

class SeparatorViewHolder(
    binding: MainSettingSeparatorItemBinding
) : SettingViewHolder(binding.root) {
    fun setHeightDp(dp: Float) {
        with(itemView.layoutParams) {
            height = DisplayUtils.dp2px(
                itemView.context,
                dp
            )
            // Reassigning the params makes the view lay itself out again at the new height.
            itemView.layoutParams = this
        }
    }
}
