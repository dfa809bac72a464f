/*
 * Binds WorkFlowerInfo records into list rows that show the sender's name, the formatted send
 * time, the flower count and an avatar loaded with Glide. onCreateViewHolder inflates a fresh row
 * binding wrapped in QuickViewBindingHolder, and onBindViewHolder fills that binding from the item
 * at each position.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.base.utils.TimeUtils
import tv.solrozo.modules.main.databinding.MainWorkFlowerDetailItemBinding

class WorkFlowerAdapter : BaseQuickAdapter<WorkFlowerInfo, QuickViewBindingHolder<MainWorkFlowerDetailItemBinding>>() {
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<MainWorkFlowerDetailItemBinding>,
        position: Int,
        item: WorkFlowerInfo?
    ) {
        // A null item is skipped, so a recycled row keeps its previous contents.
        item?.let {
            holder.binding.tvName.text = it.user_name
            holder.binding.tvTime.text = TimeUtils.formatTime(it.create_time)
            // Prefixed with "x", so an amount of 3 reads "x3".
            holder.binding.tvNum.text = "x${it.flower_amount}"
            Glide.with(holder.binding.ivAvatar).load(it.user_image).into(holder.binding.ivAvatar)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<MainWorkFlowerDetailItemBinding> {
        return QuickViewBindingHolder(MainWorkFlowerDetailItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
