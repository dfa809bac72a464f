/*
 * Holds the views of one message row sent by the current user, taken from the generated row
 * binding. Four getters hand them to BaseUserMessageViewHolder, so that shared code can fill in
 * the time, icon and text without knowing this layout. The icon gets rounded corners once, when
 * the holder is created.
 */
package tv.solrozo.modules.main.chat.message

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.main.databinding.MainMineUserMessageOwnItemBinding

class UserMessageOwnViewHolder(binding: MainMineUserMessageOwnItemBinding): BaseUserMessageViewHolder(binding.root) {
    private val itemLayout = binding.contentContainer
    private val timeView = binding.tvTime
    private val iconView = binding.userIconImageButton
    /**
     * getNameView returns this message text view, not a separate name label.
     */
    private val nameView = binding.contentTextView

    init {
        // The rounding is set once per holder, so the icon keeps it when the holder is recycled
        // for other rows.
        iconView.setRoundCorners()
    }

    override fun getItemLayout(): ConstraintLayout {
        return itemLayout
    }

    override fun getTimeView(): TextView {
        return timeView
    }

    override fun getIconView(): AppCompatImageView {
        return iconView
    }

    override fun getNameView(): AppCompatTextView {
        return nameView
    }
}
