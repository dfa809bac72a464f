/*
 * Shows one gift row per WorkGiftInfo. onCreateViewHolder inflates the row binding and wraps it in
 * a holder, and onBindViewHolder fills it, loading the gift icon and sender avatar through Glide.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.main.databinding.MainWorkGiftDetailItemBinding

class WorkGiftAdapter : BaseQuickAdapter<WorkGiftInfo, QuickViewBindingHolder<MainWorkGiftDetailItemBinding>>() {
    override fun onBindViewHolder(holder: QuickViewBindingHolder<MainWorkGiftDetailItemBinding>, position: Int, item: WorkGiftInfo?) {
        // A null item leaves the row with whatever it showed before.
        item?: return
        Glide.with(holder.binding.ivGift).load(item.gift_icon_url).into(holder.binding.ivGift)
        Glide.with(holder.binding.ivSender).load(item.user_image).into(holder.binding.ivSender)
        holder.binding.tvGiftName.setText(item.gift_name)
        holder.binding.tvPrice.setText(item.price.toString())
        holder.binding.tvGiftNum.setText("x" + item.amount)
        // Both branches set alpha because recycled rows keep the old value; an amount of 0 or less
        // shows at half opacity, while 3 shows "x3" at full opacity.
        if (item.amount > 0){
            holder.binding.root.alpha = 1F
        } else {
            holder.binding.root.alpha = 0.5F
        }
        holder.binding.tvSender.setText(item.user_name)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewBindingHolder<MainWorkGiftDetailItemBinding> {
        val binding = MainWorkGiftDetailItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return QuickViewBindingHolder(binding)
    }
}
