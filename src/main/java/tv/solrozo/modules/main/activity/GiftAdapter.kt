/*
 * Binds each GiftInfo into a row showing its name, price and Glide-loaded icon, and marks the one
 * row whose position equals selectedPosition with a check image and a highlight background.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainGiftItemBinding

class GiftAdapter : BaseQuickAdapter<GiftInfo, QuickViewBindingHolder<MainGiftItemBinding>>() {

    /**
     * Starts at 0, so the first gift shows as selected. Changing it does not redraw any row by
     * itself.
     */
    var selectedPosition = 0

    override fun onBindViewHolder(holder: QuickViewBindingHolder<MainGiftItemBinding>, position: Int, info: GiftInfo?) {
        // A null item leaves the holder's earlier content in place.
        info ?: return
        holder.binding.tvName.text = info.name
        holder.binding.tvPrice.text = "${info.price}"
        Glide.with(holder.binding.ivGift).load(info.icon_url).into(holder.binding.ivGift)
        if (position == selectedPosition) {
            holder.binding.ivSelected.visibility = View.VISIBLE
            holder.binding.root.setBackgroundResource(R.drawable.main_gift_selected_bg)
        } else {
            holder.binding.ivSelected.visibility = View.GONE
            // Recycled holders may still carry the highlight from an earlier selected row, so it
            // is cleared here.
            holder.binding.root.background = null
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewBindingHolder<MainGiftItemBinding> {
        val binding = MainGiftItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return QuickViewBindingHolder(binding)
    }
}
