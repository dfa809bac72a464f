/*
 * Holds the views of one follow row, taken from the view binding once when the holder is created.
 * The avatar's round corner is applied here a single time rather than on every bind.
 */
package tv.solrozo.main.main.mine.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.library.ui.setRoundCorner
import tv.solrozo.main.main.component.ui.FollowButton
import tv.solrozo.main.main.databinding.MainMineUserFollowItemBinding

class UserFollowStateViewHolder(bind: MainMineUserFollowItemBinding) :
    RecyclerView.ViewHolder(bind.root) {
    val userFollowButton: FollowButton = bind.userFollowButton
    val userIconImageView: AppCompatImageView = bind.userIconImageView.apply {
        setRoundCorner()
    }
    val userNameTextView: AppCompatTextView = bind.userNameTextView
}
