/*
 * Shows a family's shared works as cards in a RecyclerView, and adds one footer row after the list
 * when hasMore is true. getItemCount and getItemViewType agree that any position at or past
 * activityList.size is that footer. onCreateViewHolder picks a holder by view type, and
 * onBindViewHolder fills only card rows. Tapping a card's cover calls the fragment's openVideo
 * with the work id.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.loadImage
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailShareWorkEmptyItemBinding
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailShareWorkItemBinding
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailShareWorkNoMoreItemBinding

/**
 * activityList and hasMore are public and mutable, and the defaults give zero rows. A caller that
 * changes either one must notify the adapter.
 */
class FamilyDetailShareWorkAdapter constructor(
    val fragment: FamilyDetailShareWorkFragment,
    val activityList: ArrayList<FamilyActivityListItem> = arrayListOf(),
    var hasMore: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * With 5 items and hasMore true this returns 6, and position 5 is the footer.
     */
    override fun getItemCount(): Int {
        return if (hasMore) {
            activityList.size + 1
        } else {
            activityList.size
        }
    }

    /**
     * Every activity_type falls to the else branch, so all list positions are TYPE_ITEM. Only a
     * position past the list, such as 5 in a 5-item list, gives TYPE_NO_MORE.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < activityList.size) {
            val item = activityList[position]
            return when (item.activity_type) {
                else -> TYPE_ITEM
            }
        } else {
            return TYPE_NO_MORE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FamilyDetailShareWorkViewHolder -> {
                val item = activityList[position]
                // The divider is hidden under the last card only. It is set on every bind so a
                // recycled holder does not keep the previous row's visibility.
                holder.viewDivider.setVisibility(if (position == activityList.size - 1) View.GONE else View.VISIBLE)
                // Shape 1 gives a 9:16 cover, shape 2 gives 16:9, and any other value gives a
                // square.
                val ratio = when (item.activity.shape) {
                    1 -> "w,9:16"
                    2 -> "w,16:9"
                    else -> "w,1:1"
                }
                val layoutParams = holder.coverImageView.layoutParams as ConstraintLayout.LayoutParams
                // Wide 16:9 covers take 66% of the constrained width and all others take 90%. The
                // params are assigned back so the new ratio and width take effect.
                if (item.activity.shape == 2) {
                    layoutParams.matchConstraintPercentWidth = 0.66f
                } else {
                    layoutParams.matchConstraintPercentWidth = 0.9f
                }
                layoutParams.dimensionRatio = ratio
                holder.coverImageView.setLayoutParams(layoutParams)
                holder.userNameTextView.setText(item.user_info.user_name)
                holder.dateTextView.setText(item.activity.create_time)
                holder.avatarImageView.loadImage(item.user_info.icon)
                holder.coverImageView.loadImage(item.activity.logo_path)
                // Roles 0, 1 and 3 show a fixed label and colour, and any other role hides the
                // tag. Every branch sets visibility so recycled rows stay correct.
                when (item.user_info.role) {
                    0 -> {
                        holder.tagTextView.setVisibility(View.VISIBLE)
                        holder.tagTextView.setText("族长")
                        holder.tagTextView.setBackgroundColor(Color.parseColor("#FF3B41"))
                    }
                    1 -> {
                        holder.tagTextView.setVisibility(View.VISIBLE)
                        holder.tagTextView.setText("主持")
                        holder.tagTextView.setBackgroundColor(Color.parseColor("#FF9211"))
                    }
                    3 -> {
                        holder.tagTextView.setVisibility(View.VISIBLE)
                        holder.tagTextView.setText("副族长")
                        holder.tagTextView.setBackgroundColor(Color.parseColor("#FF3B41"))
                    }
                    else -> {
                        holder.tagTextView.setVisibility(View.GONE)
                    }
                }
                // The listener is replaced on each bind so it uses this row's works_id.
                holder.coverImageView.setDebouncedClickListener {
                    fragment.openVideo(item.activity.works_id)
                }
            }
        }
    }

    /**
     * Footer and empty types inflate static layouts, and any other type gets the card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NO_MORE -> FamilyDetailShareWorkNoMoreViewHolder(
                KtvFamilyDetailShareWorkNoMoreItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            TYPE_EMPTY -> FamilyDetailShareWorkEmptyViewHolder(
                KtvFamilyDetailShareWorkEmptyItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> FamilyDetailShareWorkViewHolder(
                KtvFamilyDetailShareWorkItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_NO_MORE = 1
        const val TYPE_EMPTY = 2
    }
}
