/*
 * Binds RankInfo items to ranking rows showing rank, name, amount and avatar. The viewer's own row
 * gets a marker icon and a tinted background. Ranks 1 to 3 show an image instead of the rank
 * number. BaseQuickAdapter calls onCreateViewHolder to inflate a row binding and onBindViewHolder
 * for each item.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainActivityYearRankItemBinding

class RankAdapter : BaseQuickAdapter<RankInfo, QuickViewBindingHolder<MainActivityYearRankItemBinding>>() {
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<MainActivityYearRankItemBinding>,
        i: Int,
        info: RankInfo?
    ) {
        // A null item returns early, so the row keeps whatever it showed before.
        val i = info?:return
        holder.binding.tvRank.text = i.ranking.toString()
        holder.binding.tvName.text = i.user_name
        holder.binding.tvCount.text = i.amount.toString()
        // Both branches set visibility here and background below, so a reused holder never keeps
        // another row's highlight.
        holder.binding.ivMine.visibility = if(i.is_oneself)View.VISIBLE else View.GONE
        holder.binding.root.setBackgroundColor(if(i.is_oneself)Color.parseColor("#1AFFFFFF") else Color.TRANSPARENT)
        Glide.with(holder.binding.ivAvatar).load(i.user_image).into(holder.binding.ivAvatar)
        // Every branch sets both rank views, so a recycled row is reset. For example, ranking 2
        // shows icon_rank_2 and hides the text, and ranking 7 shows the number.
        when(i.ranking){
            1->{
                holder.binding.ivRank.visibility = View.VISIBLE
                holder.binding.tvRank.visibility = View.GONE
                holder.binding.ivRank.setImageResource(R.drawable.icon_rank_1)
            }
            2 ->{
                holder.binding.ivRank.visibility = View.VISIBLE
                holder.binding.tvRank.visibility = View.GONE
                holder.binding.ivRank.setImageResource(R.drawable.icon_rank_2)
            }
            3->{
                holder.binding.ivRank.visibility = View.VISIBLE
                holder.binding.tvRank.visibility = View.GONE
                holder.binding.ivRank.setImageResource(R.drawable.icon_rank_3)
            }
            else -> {
                // INVISIBLE rather than GONE keeps the image's layout space, so the number sits
                // where the medal would be.
                holder.binding.ivRank.visibility = View.INVISIBLE
                holder.binding.tvRank.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<MainActivityYearRankItemBinding> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return QuickViewBindingHolder(
            MainActivityYearRankItemBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
        )
    }
}
