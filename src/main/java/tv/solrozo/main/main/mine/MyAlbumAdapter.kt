/*
 * Shows a flat list of album items: entries with data become media cells, and entries without data
 * become date headers. getItemViewType returns 2 for data and 1 for headers, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder loads the cover through
 * Glide, fills the duration label and passes clicks back to the fragment.
 */
package tv.solrozo.main.main.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.main.databinding.MainMineMyAlbumHeaderItemBinding
import tv.solrozo.main.main.databinding.MainMineMyAlbumItemBinding

class MyAlbumAdapter(

        private val fragment: MyAlbumFragment,

        var items: List<AlbumItem> = ArrayList()

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            MyAlbumHeaderViewHolder(MainMineMyAlbumHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            MyAlbumDataViewHolder(MainMineMyAlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item.data != null && holder is MyAlbumDataViewHolder) {
            GlideApp.with(fragment)
                    .load(item.data.logo_path)
                    .centerCrop()
                    .dontAnimate()
                    .into(holder.coverImageView)
            // Type 1 hides the duration box with INVISIBLE, so it still takes up its space.
            if (item.data.type == 1) {
                holder.durationContainer.visibility = View.INVISIBLE
            } else {
                holder.durationContainer.visibility = View.VISIBLE
                // The duration is rounded to whole seconds, then split into minutes and seconds.
                // For example, 125.6 becomes 126, shown as "02:06". Minutes are not capped, so
                // 3725 shows "62:05".
                val duration = item.data.duration.roundToInt()
                val sec = duration % 60
                val min = duration / 60
                holder.durationTextView.text = String.format("%02d:%02d", min, sec)
            }
            holder.itemView.setOnClickListener { fragment.onItemClicked(this, item) }
        }
        if (holder is MyAlbumHeaderViewHolder) {
            // Setting an empty listener makes the header clickable, but a tap does nothing.
            holder.itemView.setOnClickListener { }
            holder.dateTextView.text = item.date
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item.data != null) {
            return 2
        }
        return 1
    }

}
