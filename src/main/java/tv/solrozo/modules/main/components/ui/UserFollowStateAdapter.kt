/*
 * Binds a list of UserData into rows that show an icon, a name, a follow button and an optional
 * flower button, and forwards taps to callbacks supplied by the caller. Each row's follow state is
 * read from UserInfoManager by user id, with the entry's own follow index as the fallback. `users`
 * is a plain var with no custom setter, so assigning a new list does not refresh rows until the
 * caller notifies the adapter.
 */
package tv.solrozo.modules.main.components.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.R
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.databinding.MainUserFollowItemBinding

/**
 * lightText picks the white or black name colour for every row, and showFlowerButton shows or
 * hides the flower button for every row. If sendFlowerClickedListener is null, flower taps do
 * nothing.
 */
class UserFollowStateAdapter(
    val fragment: RootScreenFragment,
    var users: List<UserData>,
    val onFollowButtonClickedListener: (adapter: UserFollowStateAdapter, data: UserData, position: Int) -> Unit,
    val onItemClickedListener: (adapter: UserFollowStateAdapter, data: UserData, position: Int) -> Unit,
    val sendFlowerClickedListener: ((adapter: UserFollowStateAdapter, data: UserData, position: Int) -> Unit)? = null,
    val lightText: Boolean = false,
    val showFlowerButton: Boolean = false
) : RecyclerView.Adapter<UserFollowStateViewHolder>() {
    override fun getItemCount(): Int = users.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: UserFollowStateViewHolder, position: Int) {
        // position must lie within users, which holds because getItemCount returns users.size.
        val userData = users[position]
        // The state held by UserInfoManager takes precedence, and userData.state.follow.index is
        // used only when it gives its default.
        holder.userFollowButton.followState = (
            UserInfoManager.getFollowStateOrDefault(
                userData.user.id,
                userData.state.follow.index
            )
        )
        holder.userNameTextView.text = userData.user.name
        if (lightText) {
            holder.userNameTextView.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.base_text_white
                )
            )
        } else {
            holder.userNameTextView.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.base_text_black
                )
            )
        }
        fragment.glideWithFragment()
            .load(userData.user.icon)
            .into(holder.userIconImageView)
        // Listeners are set again on every bind, so a reused holder reports this row's data and
        // the position it was bound at.
        holder.userFollowButton.setOnClickListener { v ->
            onFollowButtonClickedListener(this, userData, position)
        }
        holder.itemView.setOnClickListener { v ->
            onItemClickedListener(this, userData, position)
        }
        // Both branches set visibility, and the shown branch also sets text and colour, so a
        // reused holder never keeps another row's flower state.
        if (showFlowerButton) {
            holder.sendFlowerButton.visibility = View.VISIBLE
            if (userData.state.hasSentFlowers) {
                holder.sendFlowerButton.text = "已送"
                holder.sendFlowerButton.backgroundDrawableColor = Color.parseColor("#CCCCCC")
            } else {
                holder.sendFlowerButton.text = "免费送花"
                holder.sendFlowerButton.backgroundDrawableColor = (
                    ContextCompat.getColor(
                        BaseApplication.instance,
                        R.color.base_red
                    )
                )
            }
        } else {
            holder.sendFlowerButton.visibility = View.GONE
        }
        // The listener is attached even when the button is GONE. Once hasSentFlowers is true, taps
        // are ignored.
        holder.sendFlowerButton.setOnClickListener { v ->
            if (!userData.state.hasSentFlowers) sendFlowerClickedListener?.invoke(this, userData, position)
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserFollowStateViewHolder = UserFollowStateViewHolder(
        MainUserFollowItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

}
