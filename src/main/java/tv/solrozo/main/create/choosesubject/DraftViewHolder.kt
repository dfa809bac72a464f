/*
 * Holds a draft row's icon and delete buttons, taken from the view binding once so the adapter
 * needn't look them up again.
 */
package tv.solrozo.main.create.choosesubject

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.main.create.databinding.CreateDraftItemBinding

class DraftViewHolder(binding: CreateDraftItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val iconImageButton: ImageButton = binding.iconImageButton
    val deleteButton: ImageButton = binding.deleteButton
}
