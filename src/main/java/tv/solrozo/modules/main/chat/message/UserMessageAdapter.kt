/*
 * Binds chat messages to rows. A row uses the own-message layout and ownImage when the message's
 * user_id equals the signed-in account's id, and the other layout with userImage otherwise.
 * getItemViewType returns 2 or 1 for these cases, and onCreateViewHolder inflates the matching
 * binding. Avatar clicks and long presses are passed back to the fragment. Each row decides
 * whether to show its timestamp by comparing it with the next message.
 */
package tv.solrozo.modules.main.chat.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import tv.solrozo.base.utils.TimeUtils
import tv.solrozo.components.R
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.components.GetUserMessageListResponseItem
import tv.solrozo.modules.main.databinding.MainMineUserMessageItemBinding
import tv.solrozo.modules.main.databinding.MainMineUserMessageOwnItemBinding

class UserMessageAdapter(private val fragment: UserMessageFragment,
							var userImage: String,
							private val ownImage: String,
							var messages: List<GetUserMessageListResponseItem> = emptyList()
): RecyclerView.Adapter<BaseUserMessageViewHolder>() {
	/**
	 * Repeats the account test from getItemViewType so the avatar and click handler match the
	 * inflated layout; with no signed-in account every row uses userImage.
	 */
	override fun onBindViewHolder(holder: BaseUserMessageViewHolder, position: Int) {
		val item = messages[position]
		holder.getNameView().text = item.official_content
		val account = AccountManager.account
		if (account != null && item.user_id == account.id) {
			glideWithFragment(fragment).load(ownImage).placeholder(R.drawable.components_default_icon).into(holder.getIconView())
			holder.getIconView().setOnClickListener ( ::onOwnAvatarClick )

		} else {
			glideWithFragment(fragment).load(userImage).placeholder(R.drawable.components_default_icon).into(holder.getIconView())
			holder.getIconView().setOnClickListener(::onUserAvatarClick)
		}
		holder.getItemLayout().setOnLongClickListener { view -> onItemLongClick(position, holder, view) }
		// The time is shown for the last message and where the following message lies at least three minutes apart
		val showTime: Boolean = if (position != messages.size - 1) {
			val nextItem = messages[position + 1]
			// Subtracts the next message's time from this one: 600000 minus 420000 gives 180000,
			// exactly three minutes, so the time shows; a later next message gives a negative
			// value and hides it.
			item.message_time - nextItem.message_time >= 3 * 60 * 1000
		} else {
			true
		}
		holder.getTimeView().visibility = if (showTime) View.VISIBLE else View.GONE
		if (showTime) {
			holder.getTimeView().text = TimeUtils.formatDate(Date(item.message_time), true)
		}
	}

	// Clicking the own avatar does nothing
	private fun onOwnAvatarClick(view: View) {
	}

	private fun onUserAvatarClick(view: View) {
		fragment.onViewUserPage(this)
	}

	private fun onItemLongClick(position: Int, holder: BaseUserMessageViewHolder, view: View): Boolean {
		// The fragment's result goes back to the framework, which treats true as the long press
		// being consumed.
		return fragment.onLongClicked(position, holder.getNameView())
	}

	override fun getItemCount(): Int {
		return messages.size
	}

	override fun getItemViewType(position: Int): Int {
		val item = messages[position]
		val account = AccountManager.account
		return if (account != null && item.user_id == account.id) 2 else 1
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUserMessageViewHolder {
		val view: BaseUserMessageViewHolder
		// Type 1 gets the other-user layout; any other value, including 2, gets the own layout.
		if (viewType == 1) {
			val binding = MainMineUserMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			view = UserMessageViewHolder(binding)
		} else {
			val binding = MainMineUserMessageOwnItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			view = UserMessageOwnViewHolder(binding)
		}
		return  view
	}
}
