/*
 * Adapter for the block list: one row per entry in userList, plus one extra footer row when
 * hasMore is true. The footer is a gray placeholder with only the empty text view shown. Each user
 * row loads its avatar with Glide bound to the fragment and styles the state button from
 * isInBlack. Tapping that button calls the fragment's unblockUser with the row position and bean.
 */
package tv.solrozo.modules.main.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.R
import tv.solrozo.components.account.BlackUserBean
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.main.databinding.MainUserBlackListItemBinding

class BlackListAdapter(
    val fragment: UserBlackListFragment,
    val userList: ArrayList<BlackUserBean>,
    var hasMore: Boolean = false
) : RecyclerView.Adapter<BlackListHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BlackListHolder, position: Int) {
        // This branch is only reached through the extra row that hasMore adds: three users with
        // hasMore true give four items, and position 3 is the footer.
        if (position == userList.size) {
            with(holder) {
                emptyTextView.visibility = View.VISIBLE
                userImageView.visibility = View.GONE
                userNameTextView.visibility = View.GONE
                userStateTextView.visibility = View.GONE
                userContainer.setBackgroundColor(Color.parseColor("#F5F5F5"))
            }
        } else {
            with(holder) {
                // Rows are recycled, so every visibility and background that the footer branch
                // changes is reset here.
                emptyTextView.visibility = View.GONE
                userImageView.visibility = View.VISIBLE
                userNameTextView.visibility = View.VISIBLE
                userStateTextView.visibility = View.VISIBLE
                userContainer.setBackgroundColor(Color.WHITE)
            }
            val bean = userList[position]
            holder.userImageView.setRoundCorners()
            fragment.glideWithFragment().load(bean.user_image).into(holder.userImageView)
            holder.userNameTextView.text = bean.user_name

            if (bean.isInBlack) {
                //已被拉黑,点击按钮只能解除拉黑
                holder.userStateTextView.text = "解除拉黑"
                holder.userStateTextView.setRoundCornersDp(4f, fragment.requireContext())
                holder.userStateTextView.setBackgroundColor(Color.parseColor("#F5F5F5"))
                holder.userStateTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.base_text_dark_gray))
            } else {
                //未被拉黑,点击按钮需要拉黑该用户
                holder.userStateTextView.text = "拉黑"
                holder.userStateTextView.setRoundCornersDp(4f, fragment.requireContext())
                holder.userStateTextView.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.base_text_red))
                holder.userStateTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.base_text_white))
            }
            // The position captured at bind time is passed on; both the block and unblock labels
            // call unblockUser with the same arguments.
            holder.userStateTextView.setDebouncedClickListener {
                fragment.unblockUser(position, bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackListHolder {
        val binding = MainUserBlackListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlackListHolder(binding)
    }

    override fun getItemCount(): Int {
        // hasMore is a var, so the adapter has to be notified after it changes for the footer row
        // to appear or disappear.
        return if (hasMore) {
            userList.size + 1
        } else {
            userList.size
        }
    }
}
