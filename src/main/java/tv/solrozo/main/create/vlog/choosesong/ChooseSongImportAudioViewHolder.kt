/*
 * Holds the cover image, title and artist views of one row in the import list. They are taken from
 * the row binding once, so the adapter can fill them without looking them up again.
 */
package tv.solrozo.main.create.vlog.choosesong

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.create.databinding.CreateVlogChooseSongImportAudioItemBinding

class ChooseSongImportAudioViewHolder(binding: CreateVlogChooseSongImportAudioItemBinding) : RecyclerView.ViewHolder(binding.root) {
  val coverImageView: AppCompatImageView
  val titleTextView: AppCompatTextView
  val artistTextView: AppCompatTextView

  init {
    coverImageView = binding.coverImageView
    titleTextView = binding.musicTitleTextView
    artistTextView = binding.musicArtistTextView
  }
}
