/*
 * Holds the image, name and time views of one visitor row so the adapter can fill them on each
 * bind without looking them up again. The image view gets its rounded corners once, when the
 * holder is created.
 */
package tv.solrozo.modules.main.mine

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.main.databinding.MainMineMyVisitorItemBinding

class MyVisitorViewHolder(binding: MainMineMyVisitorItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val iconView: AppCompatImageView
    val nameView: AppCompatTextView
    val timeView: AppCompatTextView

    init {
        binding.userIconImageView.setRoundCorners()
        this.iconView = binding.userIconImageView
        this.nameView = binding.userNameTextView
        this.timeView = binding.visitTimeTextView
    }
}
