/*
 * Binds comment messages to inflated rows. Each bind loads the avatar and scene cover with Glide
 * scoped to the fragment, shows the name, the emoji-rendered text and the time, and sends avatar
 * and row taps back to CommentMessageFragment. messages is a public var that getItemCount and
 * onBindViewHolder read, so whoever replaces it must also notify the adapter.
 */
package tv.solrozo.modules.main.chat.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.solrozo.components.R
import tv.solrozo.components.ui.emoji.EmojiResource
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.components.GetCommentMessageListResponseItem
import tv.solrozo.modules.main.databinding.MainMineCommentMessageItemBinding

class CommentMessageAdapter(
  private val fragment: CommentMessageFragment,
  var messages: List<GetCommentMessageListResponseItem> = listOf(),
) : RecyclerView.Adapter<CommentMessageViewHolder>() {
  /**
   * One formatter in the device locale serves every row; comment_time is read as epoch
   * milliseconds.
   */
  private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

  override fun onBindViewHolder(holder: CommentMessageViewHolder, position: Int) {
    val message = messages[position]
    glideWithFragment(fragment).load(message.user_image)
      .placeholder(R.drawable.components_default_icon)
      .into(holder.userIconButton)
    glideWithFragment(fragment).load(message.scene_path)
      .placeholder(R.drawable.components_default_icon)
      .into(holder.coverImageView)
    holder.userNameTextView.text = message.user_name
    holder.commentMessageTextView.text = EmojiResource.toEmojiText(holder.itemView.context, message.comment_text)
    holder.timeTextView.text = dateFormat.format(Date(message.comment_time))
    // Listeners are set again on every bind, so a recycled row never acts on the message it showed
    // before.
    holder.userIconButton.setOnClickListener {
      fragment.openUserInfo(this@CommentMessageAdapter, message.user_id)
    }
    holder.container.setOnClickListener {
      fragment.openVideo(this@CommentMessageAdapter, message.scene_id, message.scene_type)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentMessageViewHolder {
    // attachToRoot is false because RecyclerView attaches the row itself.
    val binding = MainMineCommentMessageItemBinding.inflate(
      LayoutInflater.from(parent.context), parent, false,
    )
    return CommentMessageViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return messages.size
  }
}
