/*
 * Keeps the icon button from the item binding so the adapter can load images and set clicks on it
 * directly.
 */
package tv.solrozo.main.create.choosesubject

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.main.create.databinding.CreateChooseSubjectDraftItemBinding

class ChooseSubjectDraftViewHolder(binding: CreateChooseSubjectDraftItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val iconImageButton: ImageButton = binding.iconImageButton
}
