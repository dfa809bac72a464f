/*
 * Holds the time, content and image views of one official-message row. They are taken from the
 * item binding once, at construction, so the adapter can fill them without lookups.
 */
package tv.solrozo.modules.main.chat.message

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineOfficialMessageItemBinding

class OfficialMessageViewHolder(
    binding: MainMineOfficialMessageItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    val timeView: AppCompatTextView = binding.timeTextView
    val contentView: AppCompatTextView = binding.contentTextView

    val imageView: AppCompatImageView = binding.messageImageView
}
