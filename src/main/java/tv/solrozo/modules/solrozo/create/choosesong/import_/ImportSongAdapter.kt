/*
 * Shows media files as song rows, each with a title, a formatted duration and a use button that
 * passes that row's MediaFile to onSongItemClick. Rows come from ImportSongHolder over the
 * inflated item binding. mediaFiles is a var, so after it is replaced the caller must notify the
 * adapter to refresh.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongImportSongItemBinding

class ImportSongAdapter(
    val fragment: RootScreenFragment,
    var mediaFiles: List<MediaFile>,
    val onSongItemClick: (MediaFile) -> Unit
) : RecyclerView.Adapter<ImportSongHolder>() {

    override fun onBindViewHolder(holder: ImportSongHolder, position: Int) {
        val item = mediaFiles[position]
        holder.nameText.text = item.title
        // The duration is divided by 1000.0 before formatting, so 125000 becomes 125.0.
        holder.timeText.text = formatDuration(item.duration / 1000.0)
        // The listener is set again on every bind, so a recycled row reports its current item and
        // not the one it showed before.
        holder.useButton.setDebouncedClickListener {
            onSongItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImportSongHolder {
        val binding =
            SolrozoCreateChooseSongImportSongItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ImportSongHolder(binding)
    }

    override fun getItemCount(): Int {
        return mediaFiles.size
    }
}
