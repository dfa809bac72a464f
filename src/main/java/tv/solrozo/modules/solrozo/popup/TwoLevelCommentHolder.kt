/*
 * Holds the views of a sub-comment row. It has the same fields as the top-level holder, plus the
 * reply icon and the replied-to user's name, which the adapter shows or hides per comment. The
 * avatar is rounded once at creation.
 */
package tv.solrozo.modules.solrozo.popup

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.databinding.ComponentsPopupCommentTwoLevelItemBinding
import tv.solrozo.libraries.ui.setRoundCorners

class TwoLevelCommentHolder(binding: ComponentsPopupCommentTwoLevelItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val userIconView: AppCompatImageView = binding.userIconImageButton
    val userNameView: AppCompatTextView = binding.userNameTextView
    val userCommentView: AppCompatTextView = binding.userCommentTextView
    val likeIconView: AppCompatImageView = binding.likeImageView
    val likeCountView: AppCompatTextView = binding.likeNumTextView
    val commentTimeView: AppCompatTextView = binding.userCommentTimeTextView
    val replyView: AppCompatTextView = binding.replyTextView
    val deleteView: AppCompatTextView = binding.deleteTextView
    /**
     * Here this is the load-more button on the last sub-comment of a group, not an expand-replies
     * toggle.
     */
    val expandContainer: LinearLayout = binding.expandContainer
    val authorIconView: AppCompatImageView = binding.authorImageView
    val userNameContainer: LinearLayout = binding.userNameContainer
    /**
     * Shown together with replyUserIconView only when the comment is a reply; otherwise both are
     * gone.
     */
    val replyUserNameView: AppCompatTextView = binding.replyUserNameTextView
    val replyUserIconView: AppCompatImageView = binding.replyUserNameImageView
    val contentContainer: ConstraintLayout = binding.contentContainer
    val vipIconView: AppCompatImageView = binding.vipImageView

    init {
        // Rounded once at creation; later binds only swap the image loaded into it.
        userIconView.setRoundCorners()
    }
}
