/*
 * Fills a RecyclerView with activity record rows and, when showFooter is set, one trailing no-more
 * row. The row type comes from the position, onCreateViewHolder inflates the matching holder, and
 * only record holders are filled from recordList. recordList and showFooter are public vars, so
 * the caller who replaces them must also notify the adapter.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainUserHonorDetailActivityRecordItemBinding
import tv.solrozo.modules.main.databinding.MainUserHonorDetailActivityRecordNoMoreItemBinding

internal class HonorDetailActivityRecordAdapter(
    var recordList: List<ActivityRecordModel> = emptyList(),
    var showFooter: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_RECORD = 0
        const val VIEW_TYPE_NO_MORE = 1
    }

    /**
     * Any position past the end of recordList is the footer. With 5 records, positions 0 to 4 are
     * records and position 5 is the no-more row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < recordList.size) {
            VIEW_TYPE_RECORD
        } else {
            VIEW_TYPE_NO_MORE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder is skipped, so recordList is only indexed below its size.
        if (holder is HonorDetailActivityRecordViewHolder) {
            val record = recordList[position]
            holder.dateText.text = record.time
            holder.titleText.text = record.title
            holder.coinText.text = "${record.coin}金币"
            // A score of 0 hides the coin container and puts the reward label with the coin amount
            // in the point slot.
            if (record.score == 0) {
                holder.coinContainer.isGone = true
                // Types 3 and 4 hide the rank title and clear the rank text, because a recycled
                // holder may still show an old rank.
                if (record.type == 3 || record.type == 4) {
                    holder.rankTitleText.isGone = true
                    holder.rankText.text = ""
                } else {
                    holder.rankTitleText.isVisible = true
                    holder.rankText.text = "第${record.ranking}名"
                }
                holder.pointTitleText.text = "奖励："
                holder.pointText.text = "${record.coin}金币"
            } else {
                // A nonzero score brings back the coin container, which a recycled holder may have
                // hidden.
                holder.coinContainer.isVisible = true
                if (record.type == 3 || record.type == 4) {
                    holder.rankTitleText.isGone = true
                    holder.rankText.text = ""
                } else {
                    holder.rankTitleText.isVisible = true
                    holder.rankText.text = "第${record.ranking}名"
                }
                holder.pointTitleText.text = "积分："
                holder.pointText.text = "${record.score}积分"
                // The extra points pair shows only for a nonzero award_score. For example, 10
                // shows "+10" with the points suffix.
                if (record.award_score == 0) {
                    holder.extraCoinTitleText.isGone = true
                    holder.extraCoinText.isGone = true
                } else {
                    holder.extraCoinTitleText.isVisible = true
                    holder.extraCoinText.isVisible = true
                    holder.extraCoinText.text = "+${record.award_score}积分"
                }
                holder.coinText.text = "${record.coin}金币"
            }
        }
    }

    /**
     * Adds one slot when the footer is on. For example, 5 records give 6 items, and an empty list
     * gives just the footer.
     */
    override fun getItemCount(): Int {
        return if (showFooter) {
            recordList.size + 1
        } else {
            recordList.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_RECORD) {
            HonorDetailActivityRecordViewHolder(
                MainUserHonorDetailActivityRecordItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            HonorDetailActivityRecordNoMoreViewHolder(
                MainUserHonorDetailActivityRecordNoMoreItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
