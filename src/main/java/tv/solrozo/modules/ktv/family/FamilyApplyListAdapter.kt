/*
 * Displays join applications as rows with the applicant's name, application date, note and avatar,
 * plus either agree and refuse buttons or a result label. Rows read from memberList, which the
 * fragment empties and refills as a whole. A button tap passes the apply id to the fragment's
 * sendApplyResult. Its callback stores the returned status on that item and redraws the item's
 * row.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.ktv.databinding.KtvFamilyApplyListItemBinding

class FamilyApplyListAdapter(val fragment: FamilyApplyListFragment, val memberList: ArrayList<KaraokeApplyItemModel> = arrayListOf()) :
    RecyclerView.Adapter<FamilyApplyListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyApplyListViewHolder {
        val binding = KtvFamilyApplyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FamilyApplyListViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FamilyApplyListViewHolder, position: Int) {
        val member = memberList[position]
        holder.userNameTextView.text = member.user_name
        holder.dateTextView.text = "申请日期: ${member.create_time}"
        holder.noteTextView.text = "留言: ${member.message}"

        fragment.glideWithFragment()
             .load(member.icon)
             .into(holder.avatarImageView)
        // Visibility must be set on every bind, because a recycled holder would otherwise keep the
        // buttons or label of the row it showed before.
        bindStatus(holder, member.status)
        // Each reply's status is kept on its applicant and redraws that applicant's row, wherever it now is.
        val onReply: (Int) -> Unit = {
            member.status = it
            memberList.indexOf(member).takeIf { i -> i >= 0 }?.let(::notifyItemChanged)
        }
        // Refusing sends false and agreeing sends true, and both share the same status callback.
        holder.refuseButton.setOnClickListener {
            fragment.sendApplyResult(member.id, false, onReply)
        }
        holder.agreeButton.setOnClickListener {
            fragment.sendApplyResult(member.id, true, onReply)
        }
    }

    override fun getItemCount(): Int = memberList.size

    /**
     * Status 1 shows the two action buttons. Status 2 shows the "joined" label. Any other value,
     * such as 0 or 3, shows the "refused" label.
     */
    fun bindStatus(holder: FamilyApplyListViewHolder, status: Int) {
       if (status == 1) {
            holder.resultButton.visibility = View.GONE
            holder.refuseButton.visibility = View.VISIBLE
            holder.agreeButton.visibility = View.VISIBLE
        } else {
            if (status == 2) {
                holder.resultButton.text = "已入群"
            } else {
                holder.resultButton.text = "已拒绝"
            }
            holder.resultButton.visibility = View.VISIBLE
            holder.refuseButton.visibility = View.GONE
            holder.agreeButton.visibility = View.GONE

        }
    }

}
