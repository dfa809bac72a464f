/*
 * Binds a list of family members into ranking rows, where the list order itself is the ranking:
 * the adapter never sorts, so index 0 is shown as first place. Each bind sets the rank text, its
 * color and the avatar border by position. It then sets a role tag from the role code, fills in
 * the name, contribution value and avatar image, and sends taps back to the owning fragment.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.components.utils.loadImage
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailRankingItemBinding

class FamilyDetailRankingAdapter(
    val fragment: FamilyDetailRankingFragment,
    val memberList: ArrayList<FamilyMemberListModel> = arrayListOf()
) :
    RecyclerView.Adapter<FamilyDetailRankingViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FamilyDetailRankingViewHolder, i: Int) {
        val model = memberList.get(i)

        // The rank shown is 1-based, so index 0 displays "1" and index 9 displays "10".
        holder.positionText.setText((i + 1).toString())
        // The first three places get their own color and an avatar border
        when (i) {
            0 -> {
                holder.positionText.setTextColor(Color.parseColor("#FF3B41"))
                // All three podium places get the same border width, 2f passed through
                // DisplayUtils.dpToPx; only the color differs.
                holder.avatarContainer.borderWidth = (
                    DisplayUtils.dpToPx(
                        BaseApplication.getInstance(),
                        2f
                    )
                )
                holder.avatarContainer.borderColor = Color.parseColor("#FF3B41")
            }

            1 -> {
                holder.positionText.setTextColor(Color.parseColor("#FF6B00"))
                holder.avatarContainer.borderWidth = (
                    DisplayUtils.dpToPx(
                        BaseApplication.getInstance(),
                        2f
                    )
                )
                holder.avatarContainer.borderColor = Color.parseColor("#FF6B00")
            }

            2 -> {
                holder.positionText.setTextColor(Color.parseColor("#FFB511"))
                holder.avatarContainer.borderWidth = (
                    DisplayUtils.dpToPx(
                        BaseApplication.getInstance(),
                        2f
                    )
                )
                holder.avatarContainer.borderColor = Color.parseColor("#FFB511")
            }

            else -> {
                holder.positionText.setTextColor(Color.parseColor("#999999"))
                // The width must be reset here because holders are recycled. Otherwise a row that
                // once showed places 1 to 3 would keep its border. The old border color stays, but
                // with zero width it is not drawn.
                holder.avatarContainer.borderWidth = 0
            }
        }

        holder.userNameText.setText(model.user_name)
        // The contribution figure is the member's active_value, shown as plain text.
        holder.contributionText.setText(model.active_value.toString())

        // Role tag: 0 = family head, 1 = host, 3 = deputy head, others hidden
        when (model.role) {
            0 -> {
                // Each tag branch sets visibility explicitly, because a recycled row may have had
                // its tag hidden by the else case.
                holder.tagText.visibility = View.VISIBLE
                holder.tagText.text = "族长"
                holder.tagText.setBackgroundColor(Color.parseColor("#FF3B41"))
            }

            1 -> {
                holder.tagText.visibility = View.VISIBLE
                holder.tagText.text = "主持"
                holder.tagText.setBackgroundColor(Color.parseColor("#FF9211"))
            }

            3 -> {
                holder.tagText.visibility = View.VISIBLE
                holder.tagText.text = "副族长"
                holder.tagText.setBackgroundColor(Color.parseColor("#FF3B41"))
            }

            else -> holder.tagText.visibility = View.GONE
        }

        holder.avatarImage.loadImage(model.icon)

        // The listeners are replaced on every bind, so each lambda captures the user_id of the
        // model now in this row, not one bound earlier. A contribution tap opens that user's
        // contribution, and an avatar tap shows their info.
        holder.contributionContainer.setOnClickListener {
            fragment.openUserContribution(model.user_id)
        }
        holder.avatarImage.setOnClickListener {
            fragment.showUserInfo(model.user_id)
        }
    }

    override fun getItemCount(): Int {
        return memberList.size
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): FamilyDetailRankingViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed so the layout params resolve against it.
        val binding = KtvFamilyDetailRankingItemBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return FamilyDetailRankingViewHolder(binding)
    }
}
