/*
 * Shows search results as a vertical list of video rows, one row per entry in videos.
 * onBindViewHolder fills each row from one PlayableWork: the uploader's icon and name, the date,
 * the cover image and the comment, like and share counts. Image loads go through glideWithFragment
 * with the owning fragment. Taps on the icon or the row are passed to the two callbacks together
 * with this adapter and the bound position.
 */
package tv.solrozo.modules.main.main.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.user.User
import tv.solrozo.components.utils.formatCount
import tv.solrozo.components.utils.formatCountWithLimit
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.components.work.PlayableWork
import tv.solrozo.modules.main.databinding.MainSearchVideoResultItemBinding

/**
 * videos is a var so the owner can swap in a new list, but it must call a notify method afterwards
 * or the rows on screen stay stale.
 */
class SearchVideoResultAdapter(
    val fragment: RootScreenFragment,
    var videos: List<PlayableWork>,
    val onUserIconButtonClickedListener: (
        SearchVideoResultAdapter,
        User,
        position: Int
    ) -> Unit,
    val onItemClickedListener: (
        SearchVideoResultAdapter,
        PlayableWork,
        position: Int
    ) -> Unit
) : RecyclerView.Adapter<SearchVideoResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVideoResultViewHolder {
        return SearchVideoResultViewHolder(
            MainSearchVideoResultItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: SearchVideoResultViewHolder, position: Int) {
        val work = videos[position]

        // A null user gives Glide a null icon, and the default icon serves as the placeholder
        // while loading.
        glideWithFragment(fragment)
            .load(work.video.user?.icon)
            .placeholder(R.drawable.components_default_icon)
            .into(holder.userIconButton)

        holder.userIconButton.setOnClickListener {
            // Without a user the icon tap is ignored and the callback is not called.
            val user = work.video.user ?: return@setOnClickListener
            onUserIconButtonClickedListener(this, user, position)
        }

        holder.userNameTextView.text = work.video.user?.name ?: ""
        // The date uses the default date style of the device's default locale.
        holder.dateTextView.text = DateFormat.getDateInstance().format(work.date)

        glideWithFragment(fragment)
            .load(work.video.coverUrl)
            .placeholder(R.drawable.components_default_icon)
            .into(holder.coverImageView)

        holder.commentCountTextView.text = formatCount(work.video.commentCount)
        // Likes use formatCountWithLimit, while comments and shares use formatCount.
        holder.likeCountTextView.text = formatCountWithLimit(work.video.likeCount)
        holder.shareCountTextView.text = formatCount(work.video.shareCount)

        holder.itemView.setOnClickListener {
            onItemClickedListener(this, work, position)
        }
    }

}
