/*
 * Holds one template item's name label, icon and border container, taken once from the item
 * binding so the adapter can bind without looking views up again.
 */
package tv.solrozo.main.create.mv.preview

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.main.create.databinding.CreatePreviewChooseTemplateItemBinding

class ChooseTemplateViewHolder(
    binding: CreatePreviewChooseTemplateItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val nameTextView: AppCompatTextView = binding.nameTextView
    val iconImageView: AppCompatImageView = binding.iconImageView
    val borderContainer: Container = binding.borderContainer
}
