/*
 * Keeps the emoji image view from the inflated item binding, so the adapter can set its background
 * on each bind without looking the view up again.
 */
package tv.solrozo.components.ui.comment

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.databinding.ComponentsPopupCommentEmojiItemBinding

class EmojiViewHolder(binding: ComponentsPopupCommentEmojiItemBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    val emojiImageView: AppCompatImageView = binding.emojiImageView
}
