/*
 * Holds the views of one grid cell from the item binding, so the adapter can fill them without
 * looking them up again.
 */
package tv.solrozo.main.main.home

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.main.main.databinding.MainHomeVideoListItemBinding

class HomeVideoListViewHolder(binding: MainHomeVideoListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val logoImageView: AppCompatImageView = binding.logoImageView
    val titleTextView: AppCompatTextView = binding.titleTextView
    val likeAmountTextView: AppCompatTextView = binding.likeAmountTextView
    val likeImageView: AppCompatImageView = binding.likeImageView
    /**
     * This is the library ImageButton, not an AppCompat view like the other fields.
     */
    val userIconImageView: ImageButton = binding.userIconImageView
}
