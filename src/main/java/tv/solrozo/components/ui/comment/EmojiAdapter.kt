/*
 * Shows a list of emojis in a RecyclerView, one image cell each, and passes taps to the comment
 * popup; each cell is inflated once and rebound per position.
 */
package tv.solrozo.components.ui.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.databinding.ComponentsPopupCommentEmojiItemBinding
import tv.solrozo.components.ui.emoji.Emoji

class EmojiAdapter(
    private val popupView: CommentPopupView, private val emojis: List<Emoji>
) : RecyclerView.Adapter<EmojiViewHolder>() {
    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        val emoji = emojis[position]
        // The emoji's resId is set as the view background, not as its image source.
        holder.emojiImageView.setBackgroundResource(emoji.resId)
        // The position captured here is the one at bind time; each rebind replaces the listener.
        holder.itemView.setOnClickListener { popupView.insertEmoji(position, emoji) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // layout params.
        val binding = ComponentsPopupCommentEmojiItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EmojiViewHolder(binding)
    }

    override fun getItemCount() = emojis.size

}
