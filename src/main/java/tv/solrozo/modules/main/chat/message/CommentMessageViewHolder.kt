/*
 * Caches the views of one comment-message row from its binding once, so binding a row only sets
 * the content of these fields and does not look the views up again.
 */
package tv.solrozo.modules.main.chat.message

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.ConstraintButton
import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.modules.main.databinding.MainMineCommentMessageItemBinding

class CommentMessageViewHolder(binding: MainMineCommentMessageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The avatar is its own click target, separate from the container that covers the rest of the
     * row.
     */
    val userIconButton: ImageButton = binding.userIconImageButton

    val userNameTextView: AppCompatTextView = binding.userNameTextView
    val commentMessageTextView: AppCompatTextView = binding.commentMessageTextView
    val timeTextView: AppCompatTextView = binding.timeTextView
    val coverImageView: AppCompatImageView = binding.coverImageView
    val container: ConstraintButton = binding.container

}
