/*
 * Holds the views of a top-level comment row. They are pulled once from the view binding, so the
 * adapter can rebind recycled rows without further lookups. The avatar gets rounded corners once,
 * when the holder is created.
 */
package tv.solrozo.modules.solrozo.popup

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.databinding.ComponentsPopupCommentOneLevelItemBinding
import tv.solrozo.libraries.ui.setRoundCorners

class OneLevelCommentHolder(binding: ComponentsPopupCommentOneLevelItemBinding) :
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
     * Shown by the adapter only while the comment has sub-comments and is not yet expanded.
     */
    val expandContainer: LinearLayout = binding.expandContainer
    val authorIconView: AppCompatImageView = binding.authorImageView
    val userNameContainer: LinearLayout = binding.userNameContainer
    /**
     * Tap target for replying, separate from replyView; both lead to the same popup call.
     */
    val contentContainer: ConstraintLayout = binding.contentContainer
    val vipIconView: AppCompatImageView = binding.vipImageView

    init {
        // Done in init rather than on bind, so a recycled row keeps its rounding and the adapter
        // does not repeat it.
        userIconView.setRoundCorners()
    }
}
