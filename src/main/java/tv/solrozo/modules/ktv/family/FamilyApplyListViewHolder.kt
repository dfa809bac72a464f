/*
 * Caches the views of one row in a list of applications, taken from the row's view binding, so an
 * adapter can fill the texts and wire the three buttons; the avatar is given round corners once,
 * when the holder is created.
 */
package tv.solrozo.modules.ktv.family

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.ktv.databinding.KtvFamilyApplyListItemBinding

class FamilyApplyListViewHolder(binding: KtvFamilyApplyListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val avatarImageView: AppCompatImageView = binding.applyAvatarImageView
    val userNameTextView: AppCompatTextView = binding.applyUserNameTextView
    val dateTextView: AppCompatTextView = binding.applyDateTextView
    val noteTextView: AppCompatTextView = binding.applyNoteTextView
    val resultButton: Button = binding.applyResultButton
    val refuseButton: Button = binding.applyRefuseButton
    val agreeButton: Button = binding.applyAgreeButton

    init {
        // This runs in init rather than at bind time, so each recycled holder applies the rounding
        // only once.
        avatarImageView.setRoundCorners()
    }
}
