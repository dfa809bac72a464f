/*
 * Holds one photo grid cell, forcing its root view to a square of itemSize pixels and exposing the
 * image view for binding.
 */
package tv.solrozo.main.base.screen

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.databinding.BaseChoosePhotoItemBinding

class ChoosePhotoViewHolder(binding: BaseChoosePhotoItemBinding, itemSize: Int) :
    RecyclerView.ViewHolder(binding.root) {
    val imageView: AppCompatImageView = binding.imageView
    /**
     * Assigning layoutParams back to the view applies the new size.
     */
    init {
        val layoutParams = this.itemView.layoutParams
        layoutParams.width = itemSize
        layoutParams.height = itemSize
        this.itemView.layoutParams = layoutParams
    }
}
