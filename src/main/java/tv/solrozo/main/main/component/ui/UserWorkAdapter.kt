/*
 * Shows one row per VideoItem in works. onCreateViewHolder inflates the row layout.
 * onBindViewHolder fills cover, title, date and duration from the item's scene and sends taps to
 * onItemClickedListener with the row position. works is read on every call, so the adapter must be
 * notified after a new list is assigned.
 */
package tv.solrozo.main.main.component.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import tv.solrozo.base.RootScreenFragment
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.R
import tv.solrozo.main.main.databinding.MainUserVideoItemBinding

class UserWorkAdapter(val fragment: RootScreenFragment, var works: List<VideoItem>,
                      var onItemClickedListener: (adapter: UserWorkAdapter, position: Int) -> Unit)
    : RecyclerView.Adapter<UserWorkViewHolder>() {
    //
    // 在[parent]中创建作品视图
    //

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserWorkViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        return UserWorkViewHolder(MainUserVideoItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))
    }

    //
    // 在[position]创建作品选项
    //

    override fun onBindViewHolder(holder: UserWorkViewHolder, position: Int) {
        val work = works[position]

        // 设置点击监听器

        holder.itemView.visibility = View.VISIBLE
        holder.itemView.setOnClickListener {
            // Passes the position captured when this row was bound.
            onItemClickedListener(this, position)
        }

        // The request is tied to the fragment's lifecycle; the placeholder shows until the cover
        // loads.
        GlideApp.with(fragment)
            .load(work.scene.logo_url)
            .centerCrop()
            .dontAnimate()
            .placeholder(R.drawable.base_default_icon)
            .into(holder.coverImageView)

        // 优先使用作品的主题，如果为空，则使用标签或“无主题”

        holder.titleTextView.text = if (work.scene.name.length > 0) {
            work.scene.name
        } else {
            work.scene.tag.firstOrNull() ?: ""
        }.let {
            // Also catches an empty first tag, so any empty result ends at the fallback.
            if (it.isNotEmpty()) {
                it
            } else {
                "无主题"
            }
        }

        // 显示日期

        holder.dateTextView.text = SimpleDateFormat.getDateInstance()
            .format(Date(work.scene.upload_time))

        // 显示视频时长

        val seconds = work.scene.duration.roundToInt()
        // Seconds are rounded, then printed as seconds / 60 and seconds % 60, two digits each;
        // 125.4 gives "02:05".
        val minute = seconds % 60
        val hours = (seconds / 60)
        holder.durationTextView.text = String.format("%02d:%02d", hours, minute)
    }

    override fun getItemCount(): Int {
        return works.size
    }
}
