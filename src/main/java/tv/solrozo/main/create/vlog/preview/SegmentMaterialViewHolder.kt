/*
 * Keeps the icon, duration and remove views of one material cell from its view binding, so
 * SegmentMaterialAdapter can set them on each bind without looking them up again.
 */
package tv.solrozo.main.create.vlog.preview

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.main.create.databinding.CreateVlogPreviewEditSegmentMaterialItemBinding

class SegmentMaterialViewHolder(binding: CreateVlogPreviewEditSegmentMaterialItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val iconImageButton: ImageButton = binding.iconImageButton
    val durationTextView: AppCompatTextView = binding.durationTextview
    val removeButton: ImageButton = binding.removeButton
}
