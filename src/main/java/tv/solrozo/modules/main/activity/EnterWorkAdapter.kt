/*
 * Binds each EnterWorkInfo into a row of the entered-works list: the activity title and state
 * badge, work name, vote, flower and diamond totals, the three rankings and the logo. Rows are
 * inflated through view binding and held in QuickViewBindingHolder.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainMyEnterWorkItemBinding

class EnterWorkAdapter : BaseQuickAdapter<EnterWorkInfo, QuickViewBindingHolder<MainMyEnterWorkItemBinding>>() {

    /**
     * Values from 10000 up are shown in units of 10000 with one truncated decimal: 12345 gives 1
     * and 2345/1000 = 2, so "1.2w", and 19999 gives "1.9w", never rounded up. Smaller values print
     * unchanged.
     */
    fun formatCount(count: Int): String {
        return if (count >= 10000) {
            "${count / 10000}.${(count % 10000) / 1000}w"
        } else {
            "$count"
        }
    }

    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<MainMyEnterWorkItemBinding>,
        pos: Int,
        item: EnterWorkInfo?
    ) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null) {
            return
        }

        holder.binding.tvTitle.text = item.activity.title
        holder.binding.tvState.text = item.activity.button.text
        // States other than 1, 2 and 3 set no background, so the badge keeps the one from its
        // previous binding.
        when (item.activity.state) {
            1, 2 -> {
                holder.binding.tvState.setBackgroundResource(R.drawable.main_activity_state_open_bg)
            }

            3 -> {
                holder.binding.tvState.setBackgroundResource(R.drawable.main_activity_state_close_bg)
            }
        }

        holder.binding.tvWorkname.text = item.name
        holder.binding.tvVote.text = formatCount(item.poll_amount)
        holder.binding.tvFlower.text = formatCount(item.flower_amount)
        holder.binding.tvDiamond.text = formatCount(item.diamond_amount)
        holder.binding.tvPopular.text = "人气排名 ${item.poll_ranking}"
        holder.binding.tvCharm.text = "魅力排名 ${item.flower_ranking}"
        holder.binding.tvAssist.text = "助力排名 ${item.diamond_ranking}"
        Glide.with(holder.binding.ivWorkLogo).load(item.logo_url).into(holder.binding.ivWorkLogo)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<MainMyEnterWorkItemBinding> {
        // attachToParent is false because the RecyclerView adds the row itself.
        return QuickViewBindingHolder(
            MainMyEnterWorkItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }
}
