/*
 * Holds the views of one friend item. It exposes the avatar, state text, badge container and
 * background button from the binding. The avatar and state text get their rounded corners once, at
 * creation, so recycled holders keep them between binds.
 */
package tv.solrozo.modules.main.chat

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.main.databinding.MainChatMessageFriendItemBinding

class MessageListFriendsViewHolder(val binding: MainChatMessageFriendItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val iconView: AppCompatImageView
    val stateTextView: AppCompatTextView
    val stateBgContainer: Container
    val bgImageView: Button

    /**
     * The avatar is rounded at 35 dp and the state text at 10 dp, both converted using the
     * application context.
     */
    init {
        iconView = binding.friendIconImageView
        stateTextView = binding.friendStateTextView
        stateBgContainer = binding.friendStateBgContainer
        bgImageView = binding.friendBgImageView

        iconView.setRoundCornersDp(35f, BaseApplication.getInstance())
        stateTextView.setRoundCornersDp(10f, BaseApplication.getInstance())
    }
}
