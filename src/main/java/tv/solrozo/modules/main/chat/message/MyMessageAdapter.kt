/*
 * Fills the message list with fixed rows. getItemCount is 3, and positions below 3 get the system
 * type, so every row shown is a system row. Each row's icon and title are picked by its position,
 * using the constants in MyMessageFragmentKt. No data is passed in. The user type and its holder
 * would only be used for positions 3 and above.
 */
package tv.solrozo.modules.main.chat.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainMineMyMessageSystemItemBinding

class MyMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both holder types inflate the same system item layout; the view type only decides which
     * holder class wraps it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            systemMessageItemViewType -> MyMessageSystemMessageItemViewHolder(
                MainMineMyMessageSystemItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> MyMessageUserMessageItemViewHolder(
                MainMineMyMessageSystemItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again from the position, so the cast below matches the
        // holder made in onCreateViewHolder for that type.
        when (getItemViewType(position)) {
            systemMessageItemViewType -> {
                val holder = holder as MyMessageSystemMessageItemViewHolder
                // Positions 0, 1 and 2 get the like, comment and offical drawables with their
                // titles. Any other system position keeps the inflated layout as it is.
                when (position) {
                    likeMessagePosition -> {
                        holder.iconImageView.setImageResource(R.drawable.main_mine_my_message_like)
                        holder.titleTextView.text = "点赞"
                    }
                    commentMessagePosition -> {
                        holder.iconImageView.setImageResource(R.drawable.main_mine_my_message_comment)
                        holder.titleTextView.text = "评论"
                    }
                    officalMessagePosition -> {
                        holder.iconImageView.setImageResource(R.drawable.main_mine_my_message_offical)
                        holder.titleTextView.text = "音画助手"
                    }
                }
            }
            userMessageItemViewType -> {
                // Nothing is bound to user rows.
                val holder = holder as MyMessageUserMessageItemViewHolder

            }
        }

    }

    override fun getItemCount(): Int {
        // A fixed count, so position 3 is never reached and no user rows appear.
        return 3
    }

    override fun getItemViewType(position: Int): Int {
        // The cut-off matches the item count: position 2 is a system row, and position 3 would be
        // a user row.
        return if(position < 3) {
            systemMessageItemViewType
        } else {
            userMessageItemViewType
        }
    }
}
