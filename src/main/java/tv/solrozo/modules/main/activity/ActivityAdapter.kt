/*
 * Displays a list of ActivityInfo records as rows. onCreateViewHolder inflates one
 * MainActivityItemBinding per holder, and onBindViewHolder fills that binding's title, sign-up
 * count, state badge and cover image from the item at each position.
 */
package tv.solrozo.modules.main.activity

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter

import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainActivityItemBinding

class ActivityAdapter : BaseQuickAdapter<ActivityInfo, QuickViewBindingHolder<MainActivityItemBinding>>() {
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<MainActivityItemBinding>,
        position: Int,
        item: ActivityInfo?,
    ) {
        // A null item returns early and leaves the row's views as they were last bound.
        if (item == null) return
        holder.binding.tvTitle.text = item.title
        // Visibility is set in both branches because holders are reused, so a row showing a count
        // can later hold an item without one.
        if (item.join_amount == null) {
            holder.binding.tvSignCount.isVisible = false
        } else {
            holder.binding.tvSignCount.isVisible = true

            // Shrink the trailing four-character label
            val str = SpannableString("${item.join_amount} 人已报名")
            // The span starts four characters from the end, so it relies on the fixed suffix being
            // exactly four characters: join_amount 12 gives "12 人已报名" (length 7), and the span
            // covers indices 3 to 7 at 13 dip.
            str.setSpan(
                AbsoluteSizeSpan(13, true),
                str.length - 4,
                str.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            holder.binding.tvSignCount.text = str
        }

        holder.binding.tvState.text = item.button.text

        // States 1 and 2 share the open background and 3 uses the close one; any other value
        // leaves the background unchanged.
        when (item.state) {
            1, 2 -> holder.binding.tvState.setBackgroundResource(R.drawable.main_activity_state_open_bg)

            3 -> holder.binding.tvState.setBackgroundResource(R.drawable.main_activity_state_close_bg)
        }

        // Glide binds the request to the view's lifecycle, and loading into a reused ImageView
        // replaces that view's earlier request.
        Glide.with(holder.binding.ivIcon)
            .load(item.cover_url)
            .into(holder.binding.ivIcon)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewBindingHolder<MainActivityItemBinding> {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        return QuickViewBindingHolder<MainActivityItemBinding>(
            MainActivityItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
