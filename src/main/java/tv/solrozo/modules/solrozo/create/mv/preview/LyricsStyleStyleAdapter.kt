/*
 * Shows a list of lyric style previews in a RecyclerView, loading each item's preview picture from
 * its CDN URL with Glide bound to the fragment. The item at selectedPosition gets a red border. A
 * tap passes the adapter and the tapped position to clickItem, and the adapter itself never
 * changes selectedPosition or refreshes rows, so those are left to the caller.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvSelectLyricsStyleStyleItemBinding

class LyricsStyleStyleAdapter(
    val fragment: MVSelectLyricsStyleFragment,
    val styleList: ArrayList<StyleModel>,
    val clickItem: (adapter: LyricsStyleStyleAdapter, position: Int) -> Unit
) :
    RecyclerView.Adapter<LyricsStyleStyleHolder> () {
    /**
     * -1 matches no position, so no item starts out highlighted.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: LyricsStyleStyleHolder, position: Int) {
        val item = styleList[position]
        if (selectedPosition == position) {
            holder.styleContainer.borderColor = Color.parseColor("#FF5543")
        } else {
            // Transparent clears a highlight left on a recycled holder.
            holder.styleContainer.borderColor = Color.TRANSPARENT
        }
        fragment.glideWithFragment().load(UrlUtils.toCdnUrl(item.previewPic)).into(holder.styleImageView)
        // The position is captured when the row is bound, and each bind replaces the listener set
        // on a recycled holder.
        holder.styleContainer.setOnClickListener { clickItem(this, position) }
    }

    override fun getItemCount(): Int {
        return styleList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LyricsStyleStyleHolder {
        return LyricsStyleStyleHolder(
            SolrozoCreateMvSelectLyricsStyleStyleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
