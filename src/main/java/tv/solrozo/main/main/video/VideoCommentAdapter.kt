package tv.solrozo.main.main.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.main.R
import tv.solrozo.main.main.databinding.MainVideoCommentItemBinding

/**
 * Binds a flat list of comments and replies into rows of the comment popup. Top-level comments
 * show the large avatar and a reply button, plus a reply-count button while they are collapsed.
 * Replies use the indented avatar and no buttons. Both buttons call back into
 * VideoCommentPopupWindow, which handles replying and expanding. The comments property can be
 * reassigned, and the caller must then notify the adapter itself.
 */
class VideoCommentAdapter(var comments: List<CommentItem>, private val popupWindow: VideoCommentPopupWindow) : RecyclerView.Adapter<VideoCommentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCommentViewHolder {
        val binding = MainVideoCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoCommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoCommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.userNameTextView.text = comment.data.user_name
        holder.contentTextView.text = comment.data.comment_text
        // comment_time is read as milliseconds since the epoch and formatted in the default
        // locale's date style.
        holder.dateTextView.text = SimpleDateFormat.getDateInstance().format(Date(comment.data.comment_time))

        // Every visibility is set in both branches because holders are recycled between reply rows
        // and top-level rows.
        if (comment.isSubComment) {
            // INVISIBLE hides the large avatar but keeps its space in the layout.
            holder.userIconContainer.visibility = View.INVISIBLE
            holder.subcommentUserIconContainer.visibility = View.VISIBLE
            holder.replyButton.visibility = View.GONE
            holder.subcommentButton.visibility = View.GONE
            GlideApp.with(holder.itemView.context).load(comment.data.user_image).placeholder(R.drawable.base_default_icon).into(holder.subcommentUserIconImageView)
        } else {
            holder.userIconContainer.visibility = View.VISIBLE
            holder.subcommentUserIconContainer.visibility = View.GONE
            holder.replyButton.visibility = View.VISIBLE
            GlideApp.with(holder.itemView.context).load(comment.data.user_image).placeholder(R.drawable.base_default_icon).into(holder.userIconImageView)

            val construction = comment.data.construction
            // For example, 3 entries in construction on a collapsed comment show the button with
            // the count 3 before the suffix; a null or empty list, or an expanded comment, hides
            // it.
            if (construction?.isNotEmpty() == true && !comment.expanded) {
                holder.subcommentButton.visibility = View.VISIBLE
                holder.subcommentTextView.text = "${construction.size}条回复"
            } else {
                holder.subcommentButton.visibility = View.GONE
            }
            // Listeners are set only on top-level rows; reply rows hide both buttons, so a
            // listener left over from recycling cannot be tapped.
            holder.replyButton.setOnClickListener {
                popupWindow.reply(comment)
            }
            holder.subcommentButton.setOnClickListener {
                popupWindow.expand(comment)
            }
        }
    }

    override fun getItemCount(): Int {
        return comments.size
    }
}
