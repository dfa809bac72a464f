/*
 * Shows a list of MVAudio items as rows. onCreateViewHolder inflates a
 * SolrozoActivitySongItemBinding for each new row and wraps it in a holder. onBindViewHolder
 * writes the item's title into that row's tvName.
 */
package tv.solrozo.modules.solrozo.create.choosesong.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.databinding.SolrozoActivitySongItemBinding

class ActivitySongAdapter : BaseQuickAdapter<MVAudio, QuickViewBindingHolder<SolrozoActivitySongItemBinding>>() {
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoActivitySongItemBinding>,
        position: Int,
        item: MVAudio?
    ) {
        // A null item returns early, so a recycled row keeps whatever text it showed before.
        if (item == null) return
        // The title is wrapped in 《 》 brackets, so a title X shows as 《X》.
        holder.binding.tvName.text = "《${item.title}》"
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<SolrozoActivitySongItemBinding> {
        // attachToRoot is false because the RecyclerView attaches the row to parent itself.
        val binding = SolrozoActivitySongItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return QuickViewBindingHolder(binding)
    }
}
