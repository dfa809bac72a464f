/*
 * RecyclerView adapter that fills one follow row per FollowStateUser. Each bind sets the follow
 * button state from UserInfoManager using the user id and attention_status, and sets the name and
 * avatar. Clicks are passed to the two callbacks together with the adapter, the item and the bound
 * position, so that callers can update users and refresh rows.
 */
package tv.solrozo.main.main.mine.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.RootScreenFragment
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.component.UserInfoManager
import tv.solrozo.main.main.databinding.MainMineUserFollowItemBinding

class UserFollowStateAdapter(
    val fragment: RootScreenFragment,
    var users: List<FollowStateUser>,
    val onFollowButtonClickedListener: (
        UserFollowStateAdapter, FollowStateUser, Int
    ) -> Unit,
    val onItemClickedListener: (
        UserFollowStateAdapter, FollowStateUser, Int
    ) -> Unit,
) : RecyclerView.Adapter<UserFollowStateViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): UserFollowStateViewHolder =
        UserFollowStateViewHolder(
            MainMineUserFollowItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: UserFollowStateViewHolder, position: Int) {
        val item = users[position]
        // The button state comes from UserInfoManager rather than from attention_status alone, and
        // both values are passed to it.
        holder.userFollowButton.followState = UserInfoManager.getFollowState(
            item.id, item.attention_status
        )
        holder.userNameTextView.text = item.user_name
        // Binding Glide to the fragment ties the image load to that fragment's lifecycle.
        GlideApp.with(fragment)
            .load(item.user_image)
            .into(holder.userIconImageView)
        // Both listeners are reassigned on every bind because recycled holders would otherwise
        // keep an earlier row's item and position.
        holder.userFollowButton.setOnClickListener {
            onFollowButtonClickedListener(this, item, position)
        }
        holder.itemView.setOnClickListener {
            onItemClickedListener(this, item, position)
        }
    }

    /**
     * The count reads users directly, so replacing the users list needs a notify call before rows
     * change.
     */
    override fun getItemCount(): Int = users.size
}
