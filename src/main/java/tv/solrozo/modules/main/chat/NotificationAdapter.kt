package tv.solrozo.modules.main.chat

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.components.GetMessageSessionListResponseUserItem
import tv.solrozo.modules.main.databinding.MainChatNotificationItemBinding
import tv.solrozo.modules.main.databinding.MainChatNotificationUserItemBinding

/**
 * Shows four fixed category rows (like, comment, flower, official) at positions 0 to 3, then one
 * row per entry in messageList.userList.
 */
class NotificationAdapter(
    val fragment: RootScreenFragment,
    var messageList: GetNotificationResponse = GetNotificationResponse(),
    val onLikeItemClicked: (NotificationAdapter) -> Unit,
    val onCommentItemClicked: (NotificationAdapter) -> Unit,
    val onChorusItemClicked: (NotificationAdapter) -> Unit,
    val onOfficialItemClicked: (NotificationAdapter) -> Unit,
    val onUserItemClicked: (NotificationAdapter, GetMessageSessionListResponseUserItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_USER = 1
    }

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Fixed when the adapter is built, so every item's date is compared with that day rather than
     * the current one.
     */
    private val today: String = dateFormat.format(Date())

    /**
     * The four category rows are always present; with an empty userList the count is 4.
     */
    override fun getItemCount() = 4 + messageList.userList.size

    override fun getItemViewType(position: Int): Int {
        return if (position < 4) {
            TYPE_ITEM
        } else {
            TYPE_USER
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationItemViewHolder) {
            if (position == 0) {
                holder.iconImageView.setImageResource(R.drawable.main_mine_my_message_like)
                holder.titleTextView.text = messageList.likeMsg.name
                // Clamped so the badge never exceeds two digits: 250 unread shows 99, and zero or
                // negative hides the badge.
                val count = messageList.likeMsg.unread.coerceIn(0, 99)
                // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
                // shift.
                holder.unreadCountTextView.visibility = if (count > 0) VISIBLE else INVISIBLE
                holder.unreadCountTextView.text = String.format(Locale.getDefault(), "%d", count)
                // Holders are recycled, so the listener is set again on every bind to match this
                // position.
                holder.itemView.setOnClickListener {
                    onLikeItemClicked(this@NotificationAdapter)
                }
                holder.lastMessageTextView.text = "看看有谁欣赏你的作品"
            } else if (position == 1) {
                holder.iconImageView.setImageResource(R.drawable.main_mine_my_message_comment)
                holder.titleTextView.text = messageList.commentMsg.name
                val count = messageList.commentMsg.unread.coerceIn(0, 99)
                holder.unreadCountTextView.visibility = if (count > 0) VISIBLE else INVISIBLE
                holder.unreadCountTextView.text = String.format(Locale.getDefault(), "%d", count)
                holder.itemView.setOnClickListener {
                    onCommentItemClicked(this@NotificationAdapter)
                }
                holder.lastMessageTextView.text = "看看ta对你的作品说了点什么"
            } else if (position == 2) {
                holder.iconImageView.setImageResource(R.drawable.main_mine_my_message_flower)
                holder.titleTextView.text = messageList.flowerMsg.name
                val count = messageList.flowerMsg.unread.coerceIn(0, 99)
                holder.unreadCountTextView.visibility = if (count > 0) VISIBLE else INVISIBLE
                holder.unreadCountTextView.text = String.format(Locale.getDefault(), "%d", count)
                holder.itemView.setOnClickListener {
                    onChorusItemClicked(this@NotificationAdapter)
                }
                holder.lastMessageTextView.text = "看看谁给你送了鲜花"
            } else if (position == 3) {
                holder.iconImageView.setImageResource(R.drawable.main_mine_my_message_offical)
                holder.titleTextView.text = messageList.officialMsg.name
                val count = messageList.officialMsg.unread.coerceIn(0, 99)
                holder.unreadCountTextView.visibility = if (count > 0) VISIBLE else INVISIBLE
                holder.unreadCountTextView.text = String.format(Locale.getDefault(), "%d", count)
                holder.itemView.setOnClickListener {
                    onOfficialItemClicked(this@NotificationAdapter)
                }
                holder.lastMessageTextView.text = "官方通知和消息在这里"
            }
        } else if (holder is NotificationUserItemViewHolder) {
            // Position 4 maps to userList index 0. getOrNull skips binding when the list has
            // shrunk below the position, leaving the holder as it was.
            val item = messageList.userList.getOrNull(position - 4)
            if (item != null) {
                holder.lastMessageTextView.text = item.content
                holder.userNameTextView.text = item.user_name
                fragment.glideWithFragment().load(item.user_image)
                    .circleCrop()
                    .placeholder(tv.solrozo.components.R.drawable.components_default_icon)
                    .into(holder.userIconImageView)
                // Date reads message_time as milliseconds since the epoch.
                val date = Date(item.message_time)
                val dateStr = dateFormat.format(date)
                // A message from the same calendar day shows only "HH:mm"; older ones show
                // "yyyy-MM-dd" instead.
                if (dateStr == today) {
                    holder.dateTextView.text = timeFormat.format(date)
                } else {
                    holder.dateTextView.text = dateStr
                }
                val count = item.unread.coerceIn(0, 99)
                holder.unreadMessageTextView.visibility = if (count > 0) VISIBLE else INVISIBLE
                holder.unreadMessageTextView.text = String.format(Locale.getDefault(), "%d", count)
                holder.itemView.setOnClickListener {
                    onUserItemClicked(this@NotificationAdapter, item)
                }
            }
        }
    }

    /**
     * Any type other than TYPE_ITEM inflates a user row, matching getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            return NotificationItemViewHolder(
                MainChatNotificationItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
        } else {
            return NotificationUserItemViewHolder(
                MainChatNotificationUserItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
