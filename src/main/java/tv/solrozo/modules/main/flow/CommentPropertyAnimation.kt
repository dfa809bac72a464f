/*
 * Shows flow comments one at a time in a container that rises and fades in, holds, then rises
 * further and fades out over 3760 ms. showComment binds the comment at the given index, wrapped to
 * the list size, and starts the base PropertyAnimation. When a run ends without being cancelled,
 * it calls itself with the next index, so comments loop indefinitely. Passing a new list resets
 * the index and stops the current run first. The init block computes the translation bounds and
 * installs the listener that maps progress to alpha and offset.
 */
package tv.solrozo.modules.main.flow

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.ui.emoji.EmojiResource
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.PropertyAnimation

class CommentPropertyAnimation(
    private val fragment: RootScreenFragment,
    private val commentContainer: ConstraintLayout,
    private val commentTextView: TextView,
    private val userIconImageView: ImageView
) : PropertyAnimation(ANIMATION_DURATION, null) {
    companion object {
        const val ANIMATION_DURATION: Long = 3760
    }

    /**
     * Replaced only when showComment gets a non-null list; it is read again at each run's end to
     * wrap the next index.
     */
    private var comments: List<GetFlowCommentsResponseItem> = listOf()

    private var commentIndex: Int = 0

    /**
     * Lowered start offset of 11 dp in pixels; it must be set before resetViews runs in init.
     */
    private val startTranslationY: Float

    /**
     * Negative offset of 51 dp, so the container ends above its resting place when fully faded
     * out.
     */
    private val endTranslationY: Float

    /**
     * Returns the container to its hidden, lowered start state before each comment plays.
     */
    private fun resetViews() {
        commentContainer.alpha = 0F
        commentContainer.translationY = startTranslationY
    }

    /**
     * When user_image is empty the avatar is hidden and the text margin widens from 5 dp to 20 dp.
     */
    private fun bindComment(item: GetFlowCommentsResponseItem) {
        commentTextView.text =
            EmojiResource.toEmojiText(BaseApplication.instance, item.comment_text)

        if (item.user_image.isNotEmpty()) {
            userIconImageView.visibility = View.VISIBLE
            fragment.glideWithFragment().load(item.user_image)
                .placeholder(R.drawable.components_default_icon)
                .into(userIconImageView)

            (commentTextView.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.leftMargin =
                    DisplayUtils.dpToPx(
                        commentTextView.context,
                        5f
                    )
                // The params are assigned back so the margin change is applied.
                commentTextView.layoutParams = it
            }
        } else {
            userIconImageView.visibility = View.GONE

            (commentTextView.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.leftMargin =
                    DisplayUtils.dpToPx(
                        commentTextView.context,
                        20f
                    )
                commentTextView.layoutParams = it
            }
        }
    }

    /**
     * A null list keeps the current comments. The index wraps, so 7 with three comments shows item
     * 1. With an empty list, nothing starts and the container stays hidden.
     */
    fun showComment(newComments: List<GetFlowCommentsResponseItem>?, index: Int) {
        if (newComments != null) {
            comments = newComments
            commentIndex = 0
            stop()
        }

        resetViews()

        value = 0f

        if (comments.isNotEmpty()) {
            val actualIndex = index % comments.size
            comments.getOrNull(actualIndex)?.let {
                bindComment(it)

                super.start(object : Animator.AnimatorListener {
                    // Per-run flag, so a cancelled run does not chain to the next comment.
                    var cancelled = false

                    override fun onAnimationRepeat(animation: Animator) {
                        // do nothing
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!cancelled) {
                            // The size is re-read at the end because the list may have changed, so
                            // index 2 of 3 wraps to 0.
                            val size = comments.size
                            if (size > 0) {
                                showComment(null, (index + 1) % size)
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // do nothing
                    }
                })
            }
        }
    }

    init {
        startTranslationY = DisplayUtils.dpToPx(commentContainer.context, 11f).toFloat()
        endTranslationY = -DisplayUtils.dpToPx(commentContainer.context, 51f).toFloat()

        resetViews()

        updateListener = (object : AnimatorUpdateListener {
            // 400/3760 gives about 0.106 of the progress spent fading in.
            private val fadeInEnd: Float = 400F / duration.toFloat()
            // (3760-440)/3760 gives about 0.883, so the last 440 ms fade out.
            private val fadeOutStart: Float = (3760F - 440F) / duration.toFloat()

            override fun onUpdate(animation: PropertyAnimation, progress: Float) {
                if (progress <= fadeInEnd) {
                    // fade in stage
                    val p = progress / fadeInEnd
                    commentContainer.alpha = p
                    commentContainer.translationY = (1 - p) * startTranslationY
                } else if (progress <= fadeOutStart) {
                    // show comment stage
                    commentContainer.alpha = 1F
                    commentContainer.translationY = 0F
                } else {
                    // fade out stage
                    val p = (progress - fadeOutStart) / (1.0F - fadeOutStart)
                    commentContainer.alpha = 1F - p
                    commentContainer.translationY = endTranslationY * p
                }
            }
        })
    }
}
