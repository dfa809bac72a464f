/*
 * Holds a template row's views: the name text, the icon image, and the border Container whose
 * color ChooseTemplateAdapter sets to mark the selected template.
 */
package tv.solrozo.main.create.vlog.preview

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.main.create.databinding.CreatePreviewChooseTemplateItemBinding

class ChooseTemplateViewHolder(binding: CreatePreviewChooseTemplateItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var nameTextView: AppCompatTextView = binding.nameTextView
    var iconImageView: AppCompatImageView = binding.iconImageView
    val borderContainer: Container = binding.borderContainer
}
