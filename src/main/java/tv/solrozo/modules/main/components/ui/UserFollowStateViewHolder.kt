/*
 * Caches the views of one follow row from the inflated binding so that binds need no lookups. The
 * icon gets rounded corners once, at creation, and reused holders keep them.
 */
package tv.solrozo.modules.main.components.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.databinding.MainUserFollowItemBinding

class UserFollowStateViewHolder(bind: MainUserFollowItemBinding) :
    RecyclerView.ViewHolder(bind.root) {
    val userIconImageView: AppCompatImageView = bind.userIconImageView.apply {
        this.setRoundCorners()
    }
    val userNameTextView: AppCompatTextView = bind.userNameTextView
    val userFollowButton: FollowButton = bind.userFollowButton
    val sendFlowerButton: Button = bind.sendFlowerButton
}
