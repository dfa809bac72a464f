/*
 * Lists media files as video thumbnails, each with a duration label and a small shape icon sized
 * to the item's aspect ratio. Each bind formats the duration and passes item.resolveShape() to the
 * holder's applyShape. It then rebinds the click listener, rounds the thumbnail corners by 4dp and
 * loads the thumbnail through the fragment's Glide helper. Taps go to the optional delegate, and
 * while no delegate is set they are ignored.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongImportVideoItemBinding

class ImportVideoAdapter(
    val fragment: RootScreenFragment,
    var mediaFiles: ArrayList<MediaFile> = arrayListOf()
) : RecyclerView.Adapter<ImportVideoHolder>() {

    /**
     * This stays null until a caller sets it, and the safe call means taps before then do nothing.
     */
    var delegate: ImportVideoAdapterDelegate? = null

    override fun onBindViewHolder(holder: ImportVideoHolder, position: Int) {
        val item = mediaFiles[position]
        holder.durationTextView.text = formatDuration(item.duration / 1000.0)
        holder.applyShape(item.resolveShape())
        // The listener is rebound per bind so a recycled holder reports the item it now shows.
        holder.itemView.setDebouncedClickListener {
            delegate?.onVideoSelected(item)
        }
        holder.thumbImageView.setRoundCorners(DisplayUtils.dpToPx(holder.itemView.context, 4.0f).toFloat())
        // Loading into a view that already has a request replaces that request, so a recycled row
        // does not end up with an old thumbnail. dontAnimate skips the fade when rows rebind.
        fragment.glideWithFragment().load(item.thumbnail)
            .placeholder(R.drawable.components_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.thumbImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImportVideoHolder {
        val binding =
            SolrozoCreateChooseSongImportVideoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ImportVideoHolder(binding)
    }

    override fun getItemCount(): Int {
        return mediaFiles.size
    }
}
