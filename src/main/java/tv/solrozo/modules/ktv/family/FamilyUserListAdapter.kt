/*
 * Binds family member models into RecyclerView rows showing name, join date, avatar, a role tag
 * and a host-toggle button. The adapter owns a mutable member list that the fragment clears and
 * refills. Toggle clicks go back to the fragment's changeRole with the row position, so the
 * fragment and its presenter decide the result and ask for row refreshes.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.ktv.databinding.KtvFamilyUserListItemBinding

class FamilyUserListAdapter(
    val fragment: FamilyUserListFragment,
    val memberList: ArrayList<FamilyManageMemberListModel> = ArrayList(),
) : RecyclerView.Adapter<FamilyUserListViewHolder>() {
    /**
     * No-op click handler that replaces any listener the delete button kept from an earlier bind.
     */
    private fun ignoreClick(view: View) {
    }

    private fun toggleHostRole(member: FamilyManageMemberListModel, adapter: FamilyUserListAdapter, position: Int, view: View) {
        // Role 1 becomes 2 and every other role becomes 1; for example, a member with role 2 is
        // switched to 1.
        val newRole = when (member.role) {
            1 -> 2
            else -> 1
        }
        adapter.fragment.changeRole(member.user_id, newRole, position)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FamilyUserListViewHolder, position: Int) {
        val member = memberList[position]

        holder.userNameView.text = member.user_name
        holder.dateView.text = "加入日期: ${member.create_time}"

        // Roles 0 and 3 get the red tag and role 1 the orange tag. Other roles hide the tag, which
        // also clears a tag left on a recycled row.
        when (member.role) {
            0 -> {
                holder.tagView.apply {
                    visibility = View.VISIBLE
                    text = "族长"
                    setBackgroundColor(Color.parseColor("#FF3B41"))
                }
            }
            3 -> {
                holder.tagView.apply {
                    visibility = View.VISIBLE
                    text = "副族长"
                    setBackgroundColor(Color.parseColor("#FF3B41"))
                }
            }
            1 -> {
                holder.tagView.apply {
                    visibility = View.VISIBLE
                    text = "主持"
                    setBackgroundColor(Color.parseColor("#FF9211"))
                }
            }
            else -> {
                holder.tagView.apply {
                    visibility = View.GONE
                }
            }
        }

        glideWithFragment(fragment).load(member.icon).into(holder.avatarView)

        holder.openButton.apply {
            // The toggle is hidden for roles 0 and 3, so toggleHostRole only runs for other roles.
            when (member.role) {
                0, 3 -> {
                    visibility = View.GONE
                }
                else -> {
                    visibility = View.VISIBLE
                }
            }
        }
        holder.openButton.text = when (member.role) {
            1 -> "关闭主持"
            else -> "开主持"
        }

        holder.deleteButton.setOnClickListener(::ignoreClick)
        // Set on every bind so a recycled row acts on its current member; the position is the one
        // captured at bind time.
        holder.openButton.setOnClickListener { view -> toggleHostRole(member, this, position, view) }
    }

    override fun getItemCount(): Int {
        return memberList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyUserListViewHolder {
        return FamilyUserListViewHolder(KtvFamilyUserListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
