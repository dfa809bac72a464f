/*
 * Shows material thumbnails and marks the selected one with a foreground overlay.
 * setSelectedMaterial stores the material and rebinds every row, and each bind compares its item
 * with the stored one to set or clear the overlay.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryPreviewItemBinding

class PreviewAdapter : BaseQuickAdapter<Material, QuickViewBindingHolder<SolrozoGalleryPreviewItemBinding>>() {

    /**
     * Null until a selection is made, so no row starts with the overlay.
     */
    private var selectedMaterial: Material? = null
    
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoGalleryPreviewItemBinding>,
        position: Int,
        item: Material?
    ) {
        // Null items bind nothing and keep whatever the recycled view last showed.
        item?:return
        Glide.with(context).load(item.thumbnail).centerCrop().into(holder.binding.imageItem)
        // Comparison uses equals; the else branch clears overlays left on recycled views.
        if (selectedMaterial==item)
            holder.binding.imageItem.foreground= context.resources.getDrawable(R.drawable.solrozo_gallery_preview_item_fg)
        else
            holder.binding.imageItem.foreground=null
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewBindingHolder<SolrozoGalleryPreviewItemBinding> {
        return QuickViewBindingHolder(SolrozoGalleryPreviewItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    fun setSelectedMaterial(mediaFile: Material) {
        selectedMaterial=mediaFile
        notifyDataSetChanged()
    }
}
