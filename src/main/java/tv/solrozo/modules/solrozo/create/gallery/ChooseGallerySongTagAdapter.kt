/*
 * Shows song tags as a row of selectable labels with exactly one highlighted: onCreateViewHolder
 * inflates each item's binding, and onBindViewHolder writes the tag name, giving the row at
 * selectedPosition white text on the select background and every other row dimmer text on the
 * normal background. setSelectedPosition moves the highlight.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryChooseSongTagItemBinding

class ChooseGallerySongTagAdapter : BaseQuickAdapter<GallerySongTag, QuickViewBindingHolder<SolrozoGalleryChooseSongTagItemBinding>>() {

    /**
     * Starts at 0, so the first tag shows as selected before setSelectedPosition is ever called.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoGalleryChooseSongTagItemBinding>,
        position: Int,
        tag: GallerySongTag?
    ) {
        if (tag == null) return
        holder.binding.tvTag.text = tag.name
        if (position == selectedPosition) {
            holder.binding.tvTag.setTextColor(Color.WHITE)
            holder.binding.tvTag.setBackgroundResource(R.drawable.solrozo_gallery_sub_tag_select)
        } else {
            holder.binding.tvTag.setTextColor(Color.parseColor("#8FFFFFFF"))
            holder.binding.tvTag.setBackgroundResource(R.drawable.solrozo_gallery_sub_tag_normal)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<SolrozoGalleryChooseSongTagItemBinding> {
        val binding = SolrozoGalleryChooseSongTagItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return QuickViewBindingHolder(binding)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row, because both the previously selected row and the new one must change
        // style.
        notifyDataSetChanged()
    }
}
