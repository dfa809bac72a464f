/*
 * Adapter that fills each gift row from a WorkGiftInfo, loading the icon with Glide and showing
 * the name, price and count, with rows of zero count shown dimmed.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.main.databinding.MainGiftShowItemBinding

class MyAllGiftAdapter: BaseQuickAdapter<WorkGiftInfo, QuickViewBindingHolder<MainGiftShowItemBinding>>() {


    override fun onBindViewHolder(holder: QuickViewBindingHolder<MainGiftShowItemBinding>, position: Int, item: WorkGiftInfo?) {
        // A null item returns at once, so the row's views are left unchanged.
        item?:return
        Glide.with(holder.binding.ivGift)
            .load(item.gift_icon_url)
            .into(holder.binding.ivGift)
        holder.binding.tvGiftName.text = item.gift_name
        holder.binding.tvPrice.text = item.price.toString()
        holder.binding.tvGiftNum.text = "x${item.amount}"
        // Alpha is set in both branches because holders are reused: amount 0 dims the row to half
        // opacity, and any positive amount restores full opacity.
        if (item.amount > 0) {
            holder.binding.root.alpha = 1f
        } else {
            holder.binding.root.alpha = 0.5f
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewBindingHolder<MainGiftShowItemBinding> {
        // The parent is passed only for layout params; the RecyclerView attaches the row itself.
        val binding = MainGiftShowItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return QuickViewBindingHolder(binding)
    }


}
