/*
 * Lists rewrite plans as numbered tabs and highlights one by position; setSelectedIndex stores the
 * chosen index and rebinds every row so both the old and the new tab update.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryPlanItemBinding

class PlanAdapter : BaseQuickAdapter<RewritePlan, QuickViewBindingHolder<SolrozoGalleryPlanItemBinding>>() {

    /**
     * Starts at 0, so the first plan appears selected before any call.
     */
    private var selectedIndex = 0
    
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoGalleryPlanItemBinding>,
        position: Int,
        item: RewritePlan?
    ) {
        // Labels are 1-based from the position, e.g. position 2 shows 方案3; the item itself is not
        // read.
        holder.binding.tvName.text = "方案${position + 1}"
        holder.binding.tvName.isSelected = position == selectedIndex
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewBindingHolder<SolrozoGalleryPlanItemBinding> {
        return QuickViewBindingHolder(SolrozoGalleryPlanItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }
}
