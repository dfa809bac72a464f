/*
 * Binds WorkVoteInfo items to rows of the vote detail item layout. onCreateViewHolder inflates one
 * binding per row and wraps it in QuickViewBindingHolder, and onBindViewHolder fills in its name,
 * formatted time and avatar.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter

import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.base.utils.TimeUtils
import tv.solrozo.modules.main.databinding.MainWorkVoteDetailItemBinding

class WorkVoteAdapter : BaseQuickAdapter<WorkVoteInfo, QuickViewBindingHolder<MainWorkVoteDetailItemBinding>>() {
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<MainWorkVoteDetailItemBinding>,
        position: Int,
        item: WorkVoteInfo?
    ) {
        // A null item leaves the row's views unchanged.
        if (item == null) return
        holder.binding.tvName.text = item.user_name
        holder.binding.tvTime.text = TimeUtils.formatTime(item.create_time)
        // Loading into the same view replaces any earlier Glide request on it, so a recycled row
        // shows only the avatar for its current item.
        Glide.with(holder.binding.ivAvatar).load(item.user_image).into(holder.binding.ivAvatar)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<MainWorkVoteDetailItemBinding> {
        // Passing the parent without attaching lets the row take its layout params from the
        // RecyclerView, which adds the row itself.
        val inflate = MainWorkVoteDetailItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return QuickViewBindingHolder(inflate)
    }
}
