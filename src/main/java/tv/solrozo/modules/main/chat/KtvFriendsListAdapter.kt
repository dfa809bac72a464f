/*
 * Turns a list of GetKaraokeListResponseItem into avatar items, one per room. The owning
 * MessageListFragment provides the Glide scope for image loads. It also receives clicks through
 * checkAndJoinRoom. The fragment replaces the list from outside by assigning conversationList and
 * notifying the adapter.
 */
package tv.solrozo.modules.main.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.components.R
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.main.databinding.MainChatMessageFriendItemBinding

class KtvFriendsListAdapter(
    val fragment: MessageListFragment,
    var conversationList: List<GetKaraokeListResponseItem>
) : RecyclerView.Adapter<MessageListFriendsViewHolder>() {
    companion object {
        const val AVATAR_SIZE_DP = 58
    }
    /**
     * This is the avatar edge in pixels, computed once per adapter. Glide decodes each image at 58
     * dp by 58 dp instead of its full source size.
     */
    private val itemSize =
        DisplayUtils.dpToPx(BaseApplication.getInstance(), AVATAR_SIZE_DP.toFloat())

    override fun onBindViewHolder(holder: MessageListFriendsViewHolder, position: Int) {
        val conversation = conversationList[position]
        // 头像
        fragment.glideWithFragment().load(conversation.user_image)
            .placeholder(R.drawable.components_default_icon)
            .override(itemSize, itemSize)
            .into(holder.iconView)
        // A tap on the item background joins that room with code 0, but only after the fragment's
        // permission request.
        holder.bgImageView.setOnClickListener { _ ->
            fragment.checkAndJoinRoom(conversation.room_id, 0)
        }
        // The badge is set on every bind, both true and false, so a recycled holder never keeps
        // the previous item's badge.
        holder.stateBgContainer.isVisible = conversation.is_link
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageListFriendsViewHolder {
        val binding =
            MainChatMessageFriendItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return MessageListFriendsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return conversationList.size
    }
}
