/*
 * Holds one category row's views for the notification adapter, taken from the row's binding when
 * it is inflated. Nothing here sets them.
 */
package tv.solrozo.modules.main.chat

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainChatNotificationItemBinding

/**
 * Gives the adapter short names for a category row's views.
 */
class NotificationItemViewHolder(val binding: MainChatNotificationItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val iconImageView: AppCompatImageView = binding.iconImageView
    val titleTextView: AppCompatTextView = binding.titleTextView
    val lastMessageTextView: AppCompatTextView = binding.lastMessageTextView
    val unreadCountTextView: AppCompatTextView = binding.unreadCountTextView
}
