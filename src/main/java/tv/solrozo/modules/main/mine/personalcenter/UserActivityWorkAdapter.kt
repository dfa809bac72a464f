/*
 * Binds a user's award works to RecyclerView rows, with an optional "no more" footer row at the
 * end. getItemCount adds one extra position when showFooter is set. getItemViewType maps every
 * position past the end of workList to the footer type, and onCreateViewHolder inflates a separate
 * binding for that type. onBindViewHolder fills only the work rows. workList and showFooter are
 * public vars, and RecyclerView shows changes to them only after the adapter is notified.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainUserActivityWorkItemBinding
import tv.solrozo.modules.main.databinding.MainUserActivityWorkNoMoreItemBinding

class UserActivityWorkAdapter(
    val fragment: UserActivityWorkFragment,
    var workList: List<MyAwardWorksResponseItem> = emptyList(),
    var showFooter: Boolean = false
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        const val ITEM_VIEW_TYPE = 0
        const val NO_MORE_VIEW_TYPE = 1
    }


    override fun getItemCount(): Int {
        // With 5 works and the footer on, 6 rows are reported, and position 5 is the footer.
        return if (showFooter) workList.size + 1 else workList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < workList.size) {
            ITEM_VIEW_TYPE
        } else {
            NO_MORE_VIEW_TYPE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder fails this check, so footer positions never index into workList.
        if (holder is UserActivityWorkViewHolder) {
            val item = workList[position]
            holder.rankingImageView.setImageResource(
                when(item.scene.ranking) {
                    1 -> R.drawable.main_user_ranking_one_icon
                    2 -> R.drawable.main_user_ranking_two_icon
                    3 -> R.drawable.main_user_ranking_three_icon
                    else -> R.drawable.main_user_ranking_other_icon
                }
            )
            holder.rankingTextView.text = item.scene.ranking.toString()
            holder.titleTextView.text =item.scene.name
            // A null ranking_term shows as empty text, which clears text left over from a recycled
            // row.
            holder.dateTextView.text = item.scene.ranking_term ?: ""
            holder.flowerTextView.text = "鲜花：" + item.scene.flower_amount.toString()
            // The streak line shows only for a streak above 0. Setting GONE in the else branch
            // stops a recycled holder from keeping the previous item's streak.
            if (item.scene.winning_streak > 0) {
                holder.extraPointTextView.visibility = View.VISIBLE
                holder.extraPointTextView.text ="x" +item.scene.winning_streak.toString() +  "连胜 " + "奖励" + item.scene.award_score.toString() +"积分"
            }else {
                holder.extraPointTextView.visibility = View.GONE
            }
            holder.pointTextView.text = "积分：" + item.scene.ranking_score.toString()
            holder.coinTextView.text = item.scene.wonCoin.toString() + "金币"
            fragment
                .glideWithFragment()
                .load(item.scene.logo_url)
                .into(holder.coverImageView)
            // Each bind replaces the listener, so a recycled cover opens the item currently bound
            // to it.
            holder.coverImageView.setOnClickListener {
                fragment.openVideo(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than ITEM_VIEW_TYPE gets the footer holder.
        return if (viewType == ITEM_VIEW_TYPE) {
            UserActivityWorkViewHolder(
                MainUserActivityWorkItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            UserActivityWorkNoMoreViewHolder(
                MainUserActivityWorkNoMoreItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

}
