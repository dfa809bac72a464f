/*
 * Holds the views of one like-message row. They are taken once from the item binding when the
 * holder is built, so the adapter can fill a row without looking its views up again.
 */
package tv.solrozo.modules.main.chat.message

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.ConstraintButton
import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.modules.main.databinding.MainMineLikeMessageItemBinding

class LikeMessageViewHolder(binding: MainMineLikeMessageItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val userIconButton: ImageButton = binding.userIconImageButton
    val userNameView: AppCompatTextView = binding.userNameTextView
    val timeView: AppCompatTextView = binding.timeTextView
    val coverView: AppCompatImageView = binding.coverImageView
    val container: ConstraintButton = binding.container

}
