/*
 * Adapter that inflates a tag item layout per row and, on bind, shows each RecommendTag's name and
 * loads its icon into the background image.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryRecommendTagItemBinding

class RecommendAdapter:BaseQuickAdapter<RecommendTag, QuickViewBindingHolder<SolrozoGalleryRecommendTagItemBinding>>(){
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoGalleryRecommendTagItemBinding>,
        position: Int,
        item: RecommendTag?
    ) {
        // A null item leaves the row unbound, so a recycled view keeps its previous content.
        if (item == null) return
        holder.binding.tvName.text = item.name
        // Loading into the view replaces any earlier request on it, and the placeholder shows
        // until the icon arrives.
        Glide.with(holder.binding.ivBg).load(item.icon).placeholder(R.drawable.tag_bg_default).into(holder.binding.ivBg)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<SolrozoGalleryRecommendTagItemBinding> {
        // Passing false lets the RecyclerView attach the view itself while parent still supplies
        // layout params.
        return QuickViewBindingHolder(SolrozoGalleryRecommendTagItemBinding.inflate(LayoutInflater.from(context),parent,false))
    }

}
