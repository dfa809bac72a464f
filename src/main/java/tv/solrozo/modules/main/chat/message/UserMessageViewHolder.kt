/*
 * Gives the shared message row logic this layout's icon, content, time and container views through
 * the base class getters.
 */
package tv.solrozo.modules.main.chat.message

import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.main.databinding.MainMineUserMessageItemBinding

class UserMessageViewHolder(
    binding: MainMineUserMessageItemBinding
) : BaseUserMessageViewHolder(binding.root) {
    private val iconView = binding.userIconImageButton
    private val contentText = binding.contentTextView
    private val container = binding.contentContainer
    private val timeText = binding.tvTime

    init {
        // Rounding is applied once when the holder is created, not each time a row is bound.
        getIconView().setRoundCorners()
    }

    override fun getItemLayout() = container

    override fun getIconView() = iconView

    override fun getNameView() = contentText

    override fun getTimeView() = timeText
}
