/*
 * Holds one private-conversation row's views for the notification adapter: avatar, name, last
 * message, date and unread count. They are taken from the row's binding when it is inflated.
 */
package tv.solrozo.modules.main.chat

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainChatNotificationUserItemBinding

/**
 * Gives the adapter short names for a user conversation row's views.
 */
class NotificationUserItemViewHolder(val binding: MainChatNotificationUserItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val userIconImageView: AppCompatImageView = binding.userIconImageView
    val userNameTextView: AppCompatTextView = binding.userNameTextView
    val lastMessageTextView: AppCompatTextView = binding.lastMessageTextView
    val dateTextView: AppCompatTextView = binding.dateTextView
    val unreadMessageTextView: AppCompatTextView = binding.unreadMessageTextView
}
