package tv.solrozo.main.main.video

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.ConstraintButton
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.main.main.databinding.MainVideoCommentItemBinding

/**
 * Caches the views of one comment row so VideoCommentAdapter can fill and toggle them without
 * repeated lookups. Top-level comments use the large avatar container, the reply button and the
 * reply-count button; replies use the separate subcomment avatar container. The name, content and
 * date views serve both kinds of row.
 */
class VideoCommentViewHolder(binding: MainVideoCommentItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val userIconContainer: Container = binding.userIconContainer
    val userIconImageView: AppCompatImageView = binding.userIconImageView
    val subcommentUserIconContainer: Container = binding.subcommentUserIconContainer
    val subcommentUserIconImageView: AppCompatImageView = binding.subcommentUserIconImageView
    val userNameTextView: TextView = binding.userNameTextView
    val contentTextView: AppCompatTextView = binding.contentTextView
    val dateTextView: AppCompatTextView = binding.dateTextView
    /**
     * Visible only for collapsed top-level comments that have replies; subcommentTextView holds
     * its count label.
     */
    val subcommentButton: ConstraintButton = binding.subcommentButton
    val subcommentTextView: AppCompatTextView = binding.subcommentTextView
    val replyButton: Button = binding.replyButton
}
