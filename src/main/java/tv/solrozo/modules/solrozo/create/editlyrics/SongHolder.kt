/*
 * Keeps the cover image, song name, artist text and fallback container views from one row's
 * binding, so the adapter can set them on each bind.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateSearchLyricsSongItemBinding

class SongHolder(binding: SolrozoCreateSearchLyricsSongItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val coverImageView = binding.coverImageView
    val songNameTextView = binding.songNameTextView
    val songArtistTextView = binding.songArtistTextView
    val seatContainer = binding.seatContainer
}
