/*
 * Builds the works list on UserVideoAdapter and, when draft is non-null, puts a draft card at
 * position 0 and moves every video down by one. getItemCount and onBindViewHolder must keep this
 * same offset, or the last video is dropped or read out of range. Tapping the draft card passes -1
 * to onItemClickedListener, and its delete icon calls onAddClick.
 */
package tv.solrozo.modules.main.mine

import android.view.View
import java.text.DateFormat
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.database.DraftEntity
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.components.ui.UserVideo
import tv.solrozo.modules.main.components.ui.UserVideoAdapter
import tv.solrozo.modules.main.components.ui.UserVideoViewHolder

/**
 * 改装的视频列表
 * 有草稿时第一个是草稿
 */
class MyWorkAdapter(
        fragment: RootScreenFragment,
        var draft: DraftEntity?,
        videos: List<UserVideo>,
        onItemClickedListener: (UserVideoAdapter, Int) -> Unit,
        val onAddClick: (() -> Unit)?
) : UserVideoAdapter(fragment, videos, onItemClickedListener) {

    override fun onBindViewHolder(holder: UserVideoViewHolder, position: Int) {
        // Holders are reused, so the draft views are hidden even when there is no draft.
        if (draft == null) {
            holder.draftContainer.visibility = View.GONE
            holder.draftDeleteImageView.visibility = View.GONE
            super.onBindViewHolder(holder, position)
        } else {
            if (position == 0) {
                holder.itemView.visibility = View.VISIBLE
                holder.draftDeleteImageView.visibility = View.VISIBLE
                // -1 marks the draft, as distinct from any video index.
                holder.itemView.setOnClickListener { onItemClickedListener(this, -1) }
                holder.draftDeleteImageView.setOnClickListener({ onAddClick?.invoke() })
                fragment.glideWithFragment()
                        .load(draft!!.logo)
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.components_default_icon)
                        .into(holder.coverImageView)
                // An empty draft title falls back to a fixed text.
                holder.titleTextView.text = if (draft!!.title.isNotEmpty()) draft!!.title else "无主题"
                // Formatted with the default locale's date style.
                holder.dateTextView.text = DateFormat.getDateInstance().format(draft!!.localUpdateTime)
                // A reused holder may still show badges from a video, so those badges are hidden
                // here.
                holder.selectedIconImageView.visibility = View.GONE
                holder.topTextView.visibility = View.GONE
                holder.scoreTextView.visibility = View.GONE
                holder.draftContainer.visibility = View.VISIBLE
                holder.definitionTextView.visibility = View.GONE
            } else {
                // 复用的条目需隐藏草稿视图
                holder.draftContainer.visibility = View.GONE
                holder.draftDeleteImageView.visibility = View.GONE
                // index--
                super.onBindViewHolder(holder, position - 1)
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 5 videos plus a draft gives 6 rows.
        return videos.size + (if (draft == null) 0 else 1)
    }
}
