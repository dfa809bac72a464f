/*
 * Feeds a two-tier comment list into a RecyclerView, giving top-level comments and sub-comments
 * their own row layouts, with an empty row for positions outside the list. Binding copies text,
 * like state, badges and the avatar from each CommentItem into the holder. Every tap (reply, like,
 * delete, expand, load more, profile) goes back to the CommentPopupView with the row position, and
 * the adapter only reads commentList. currentUserId is compared with each comment's author to
 * decide the author mark and the name width.
 */
package tv.solrozo.modules.solrozo.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.solrozo.base.BaseApplication
import tv.solrozo.components.R
import tv.solrozo.components.databinding.ComponentsPopupCommentEmptyItemBinding
import tv.solrozo.components.databinding.ComponentsPopupCommentOneLevelItemBinding
import tv.solrozo.components.databinding.ComponentsPopupCommentTwoLevelItemBinding
import tv.solrozo.components.ui.comment.CommentItem
import tv.solrozo.components.ui.comment.CommentPopupView
import tv.solrozo.components.ui.emoji.EmojiResource
import tv.solrozo.components.utils.formatCount
import tv.solrozo.components.utils.glideWithView
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener

/**
 * commentList is used in place, not copied, so whoever changes it must notify the adapter through
 * the usual RecyclerView notify calls.
 */
class CommentAdapter(
    val popupView: CommentPopupView,
    val commentList: ArrayList<CommentItem> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 作者标识所占的宽度，显示作者标识时需从用户名可用宽度中扣除
     */
    private val selfIndentWidth: Int =
        DisplayUtils.dpToPx(BaseApplication.instance, 14f + 20f)
    /**
     * Width taken by the reply icon between the two names in a reply row; it is subtracted once,
     * before the rest is split in half.
     */
    private val replyIndentWidth: Int =
        DisplayUtils.dpToPx(BaseApplication.instance, 22f)
    /**
     * Width kept for the VIP badge, taken off the name's available width only when comment.is_vip
     * is true.
     */
    private val vipIndentWidth: Int =
        DisplayUtils.dpToPx(BaseApplication.instance, 16f + 20f)

    /**
     * Compared with each comment's user_id; a match shows the author icon and reserves
     * selfIndentWidth. While it is null, no comment with a non-null user_id counts as the viewer's
     * own.
     */
    var currentUserId: Int? = null
    override fun getItemCount(): Int {
        return commentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull turns a position past the end into the empty row type instead of throwing.
        val item = commentList.getOrNull(position) ?: return VIEW_TYPE_EMPTY
        // isSubComment alone picks the layout: true gives the indented two-level row, false the
        // top-level row.
        return if (item.isSubComment) {
            VIEW_TYPE_TWO_LEVEL
        } else {
            VIEW_TYPE_ONE_LEVEL
        }
    }

    /**
     * Both row kinds fill the same fields in the same way. They differ only in the expand rule,
     * the reply-target label and the name-width formula. Click listeners are set again on each
     * bind, so they capture this bind's position and item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val commentItem = commentList[position]
        val comment = commentItem.item
        val isSelf = (currentUserId == comment.user_id)
        // An EmptyCommentHolder matches neither branch and is left as inflated.
        when (holder) {
            is OneLevelCommentHolder -> {
                holder.userNameView.text = comment.user_name
                holder.userCommentView.text =
                    EmojiResource.toEmojiText(holder.itemView.context, comment.comment_text)
                holder.likeIconView.isSelected = comment.like
                holder.likeCountView.text = formatCount(comment.like_amount)
                holder.authorIconView.visibility = if (isSelf) View.VISIBLE else View.GONE
                holder.deleteView.visibility = if (comment.can_delete) View.VISIBLE else View.GONE
                holder.commentTimeView.text = formatDate(comment.comment_time)
                holder.vipIconView.visibility = if (comment.is_vip) View.VISIBLE else View.GONE
                // The avatar request shows the default icon while loading and is centre-cropped
                // into userIconView.
                holder.itemView.glideWithView().load(comment.user_image)
                    .placeholder(R.drawable.components_default_icon)
                    .centerCrop()
                    .into(holder.userIconView)

                // 有子评论且未展开时显示展开按钮
                holder.expandContainer.visibility =
                    if (!comment.construction?.list.isNullOrEmpty() && !commentItem.expanded) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // 点击评论内容区域，回复该评论
                holder.contentContainer.setDebouncedClickListener {
                    // Passes both the row position and the comment text view to the popup.
                    popupView.replyToComment(position, holder.userCommentView)
                }

                // 用户名最大宽度：容器宽度减去 VIP 与作者标识所占宽度
                holder.userNameContainer.post {
                    // Deferred with post so the container has been laid out before its width is
                    // read. Example: a 400px container with a 72px VIP badge and a 68px author
                    // mark leaves the name 400 - 72 - 68 = 260px.
                    val vipWidth = if (comment.is_vip) vipIndentWidth else 0
                    val selfWidth = if (isSelf) selfIndentWidth else 0
                    val contentWidth = holder.userNameContainer.width - vipWidth - selfWidth
                    holder.userNameView.maxWidth = contentWidth
                }

                // The like icon and the count both call likeComment for this position, so either
                // one is a tap target.
                holder.likeIconView.setDebouncedClickListener {
                    popupView.likeComment(position)
                }
                holder.likeCountView.setDebouncedClickListener {
                    popupView.likeComment(position)
                }
                // The button is visible only when can_delete is true; the removal itself is left
                // to the popup.
                holder.deleteView.setDebouncedClickListener {
                    popupView.deleteComment(position)
                }
                holder.replyView.setDebouncedClickListener {
                    popupView.replyToComment(position, holder.userCommentView)
                }
                holder.expandContainer.setDebouncedClickListener {
                    // Top-level expand calls expandSubComments; the button is hidden once
                    // commentItem.expanded is true.
                    popupView.expandSubComments(position)
                }
                holder.userIconView.setDebouncedClickListener {
                    // Profile taps pass the author's id, name and image straight from the comment.
                    popupView.openUserProfile(
                        commentItem.item.user_id,
                        commentItem.item.user_name,
                        commentItem.item.user_image,
                    )
                }
            }

            is TwoLevelCommentHolder -> {

                holder.userNameView.text = comment.user_name
                holder.userCommentView.text =
                    EmojiResource.toEmojiText(holder.itemView.context, comment.comment_text)
                holder.likeIconView.isSelected = comment.like
                holder.likeCountView.text = formatCount(comment.like_amount)
                holder.authorIconView.visibility = if (isSelf) View.VISIBLE else View.GONE
                holder.deleteView.visibility = if (comment.can_delete) View.VISIBLE else View.GONE
                holder.commentTimeView.text = formatDate(comment.comment_time)
                holder.vipIconView.visibility = if (comment.is_vip) View.VISIBLE else View.GONE
                holder.itemView.glideWithView().load(comment.user_image)
                    .placeholder(R.drawable.components_default_icon)
                    .centerCrop()
                    .into(holder.userIconView)

                // 最后一条子评论在还有更多时显示加载更多按钮
                holder.expandContainer.visibility =
                    if (commentItem.isSubCommentLastPosition && commentItem.isLoadMore) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // 回复类评论显示回复图标和被回复者名称
                if (comment.is_reply) {
                    holder.replyUserIconView.visibility = View.VISIBLE
                    holder.replyUserNameView.visibility = View.VISIBLE
                    // receive_user_name is written only in the reply case. Otherwise both views
                    // are hidden, so stale text from a recycled row is not shown.
                    holder.replyUserNameView.text = comment.receive_user_name
                } else {
                    holder.replyUserIconView.visibility = View.GONE
                    holder.replyUserNameView.visibility = View.GONE
                }

                // 用户名最大宽度：容器宽度减去 VIP 与作者标识所占宽度
                holder.userNameContainer.post {
                    val vipWidth = if (comment.is_vip) vipIndentWidth else 0
                    val selfWidth = if (isSelf) selfIndentWidth else 0
                    // 回复类评论：两个用户名平分扣除回复图标后的宽度
                    var contentWidth = if (comment.is_reply) {
                        (holder.userNameContainer.width - replyIndentWidth - vipWidth - selfWidth) / 2
                    } else {
                        // Non-reply sub-comments give the name the full width minus the badges, as
                        // in the top-level row.
                        holder.userNameContainer.width - vipWidth - selfWidth
                    }
                    // Example: a reply row from a VIP who is also the viewer, in a 400px container
                    // with widths of 44, 72 and 68px, gets (400 - 44 - 72 - 68) / 2 = 108px per
                    // name. Integer division drops an odd pixel.
                    holder.userNameView.maxWidth = contentWidth
                }

                // 点击评论内容区域，回复该评论
                holder.contentContainer.setDebouncedClickListener {
                    popupView.replyToComment(position, holder.userCommentView)
                }

                holder.likeIconView.setDebouncedClickListener {
                    popupView.likeComment(position)
                }
                holder.likeCountView.setDebouncedClickListener {
                    popupView.likeComment(position)
                }
                holder.deleteView.setDebouncedClickListener {
                    popupView.deleteComment(position)
                }
                holder.replyView.setDebouncedClickListener {
                    popupView.replyToComment(position, holder.userCommentView)
                }
                holder.expandContainer.setDebouncedClickListener {
                    // This row calls expandTwoLevelComments, a different popup method from the
                    // top-level expandSubComments. The button shows only on the last sub-comment
                    // while isLoadMore is true.
                    popupView.expandTwoLevelComments(position)
                }
                holder.userIconView.setDebouncedClickListener {
                    popupView.openUserProfile(
                        commentItem.item.user_id,
                        commentItem.item.user_name,
                        commentItem.item.user_image,
                    )
                }
            }
        }
    }

    /**
     * Any view type other than the two comment types inflates the empty layout. attachToParent is
     * false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ONE_LEVEL -> {
                OneLevelCommentHolder(
                    ComponentsPopupCommentOneLevelItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            VIEW_TYPE_TWO_LEVEL -> {
                TwoLevelCommentHolder(
                    ComponentsPopupCommentTwoLevelItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                EmptyCommentHolder(
                    ComponentsPopupCommentEmptyItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Treats time as epoch milliseconds and renders month-day in the device's default time zone;
     * for example, 0 gives "01-01" under UTC. A RuntimeException while formatting yields an empty
     * string.
     */
    private fun formatDate(time: Long): String {
        return try {
            val simpleDateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
            val date = Date(time)
            simpleDateFormat.format(date)
        } catch (e: RuntimeException) {
            ""
        }
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; only their
     * distinctness matters.
     */
    companion object {
        const val VIEW_TYPE_ONE_LEVEL = 0
        const val VIEW_TYPE_TWO_LEVEL = 1
        const val VIEW_TYPE_EMPTY = 2
    }
}
