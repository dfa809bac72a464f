/*
 * Holds one material cell's views, resolved once from the view binding so the adapter can set the
 * icon, duration text and remove button without further lookups.
 */
package tv.solrozo.main.create.mv.preview

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.main.create.databinding.CreateMvPreviewEditSegmentMaterialItemBinding

class SegmentMaterialViewHolder(binding: CreateMvPreviewEditSegmentMaterialItemBinding)
    : RecyclerView.ViewHolder(binding.root) {
    val iconImageButton: ImageButton = binding.iconImageButton
    val durationTextView: AppCompatTextView = binding.durationTextview
    val removeButton: ImageButton = binding.removeButton
}
