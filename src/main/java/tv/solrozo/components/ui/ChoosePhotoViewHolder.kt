/*
 * Photo grid cell. When the holder is created, init sets the root view's layout width and height
 * both to width, so each cell is a square of the size the adapter's Glide request decodes to.
 */
package tv.solrozo.components.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.databinding.ComponentsChoosePhotoItemBinding

class ChoosePhotoViewHolder(binding: ComponentsChoosePhotoItemBinding, width: Int) : RecyclerView.ViewHolder(binding.root) {

    val imageView: AppCompatImageView = binding.imageView

    init {

        val layoutParams = this.itemView.layoutParams

        layoutParams.width = width

        layoutParams.height = width

        this.itemView.layoutParams = layoutParams
    }
}
