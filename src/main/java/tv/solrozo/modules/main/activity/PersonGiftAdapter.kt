/*
 * Binds each WorkGiftInfo into a view-binding row showing the gift icon, name, price and count,
 * and dims rows whose amount is not positive. onCreateViewHolder inflates the row layout without
 * attaching it to the parent, and onBindViewHolder fills it for each position.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.main.databinding.MainPersonGiftItemBinding

class PersonGiftAdapter : BaseQuickAdapter<WorkGiftInfo, QuickViewBindingHolder<MainPersonGiftItemBinding>>() {

    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<MainPersonGiftItemBinding>,
        position: Int,
        info: WorkGiftInfo?
    ) {
        // A null item returns early, so the reused row keeps whatever it showed before.
        info ?: return

        Glide.with(holder.binding.ivGift)
            .load(info.gift_icon_url)
            .into(holder.binding.ivGift)
        holder.binding.tvGiftName.text = info.gift_name
        holder.binding.tvPrice.text = "${info.price}"
        holder.binding.tvGiftNum.text = "x${info.amount}"

        // Alpha is set in both branches because holders are recycled: a row with amount 0 gets
        // 0.5, and a later row with amount 3 in that holder must be reset to 1.
        if (info.amount > 0) {
            holder.binding.root.alpha = 1f
        } else {
            holder.binding.root.alpha = 0.5f
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<MainPersonGiftItemBinding> {
        return QuickViewBindingHolder(MainPersonGiftItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

}
