/*
 * Lists audio files for ChooseSongImportAudioFragment, showing the title, the artist and a
 * center-cropped thumbnail. The mediaFiles list is replaced from outside, and setting it does not
 * notify the adapter, so the caller must do that. A row click goes back to the fragment's
 * onItemClicked with this adapter, the position and the file.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.databinding.CreateVlogChooseSongImportAudioItemBinding
import tv.solrozo.main.io.MediaFile

class ChooseSongImportAudioAdapter(
    private val fragment: ChooseSongImportAudioFragment
) : RecyclerView.Adapter<ChooseSongImportAudioViewHolder>() {

    var mediaFiles: List<MediaFile> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChooseSongImportAudioViewHolder {
        return ChooseSongImportAudioViewHolder(
            CreateVlogChooseSongImportAudioItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChooseSongImportAudioViewHolder, position: Int) {
        val mediaFile = mediaFiles[position]

        // Stores the bound position on the row view as its tag.
        holder.itemView.tag = position
        // The listener captures the position and file from this bind, so a click reports the
        // values from the row's latest bind.
        holder.itemView.setOnClickListener {
            fragment.onItemClicked(
                this,
                position,
                mediaFile
            )
        }

        holder.titleTextView.text = mediaFile.title
        holder.artistTextView.text = mediaFile.artist

        // Shows the placeholder while loading and swaps in the thumbnail without a crossfade.
        GlideApp.with(fragment)
            .load(mediaFile.thumbnail)
            .placeholder(R.drawable.base_default_icon)
            .centerCrop()
            .dontAnimate()
            .into(holder.coverImageView)
    }

    override fun getItemCount(): Int {
        return mediaFiles.size
    }
}
