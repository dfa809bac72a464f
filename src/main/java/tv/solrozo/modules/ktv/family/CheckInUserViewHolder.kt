/*
 * Holds one check-in row's avatar view, rounding its corners once at creation so every rebind
 * through CheckInUserAdapter reuses the already rounded view.
 */
package tv.solrozo.modules.ktv.family

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailCheckInUserItemBinding

class CheckInUserViewHolder(val binding: KtvFamilyDetailCheckInUserItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val avatarImageView: AppCompatImageView = binding.avatarImageView

    init {
        avatarImageView.setRoundCorners()
    }
}
