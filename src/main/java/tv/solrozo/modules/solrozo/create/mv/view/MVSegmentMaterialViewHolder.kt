/*
 * Caches the views of one segment material item from its view binding so they can be filled when
 * the item is bound: the icon button and its container, the duration text, the remove button and
 * the two fake face flag images.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvWorkEditSegmentMaterialItemBinding

class MVSegmentMaterialViewHolder(binding: SolrozoCreateMvWorkEditSegmentMaterialItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Each field is read from the binding once, when the holder is created, and reused every time
     * the holder is rebound.
     */
    val iconButton: ImageButton = binding.iconImageButton
    val durationTextView: AppCompatTextView = binding.durationTextview
    val removeButton: ImageButton = binding.removeButton
    val iconContainer: Container = binding.iconContainer
    val fakeFaceFlagFemale: AppCompatImageView = binding.fakeFaceFlagFemale
    val fakeFaceFlagMan: AppCompatImageView = binding.fakeFaceFlagMan
}
