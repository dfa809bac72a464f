/*
 * Holds the lyric row's text view, taken once from the inflated binding so that each bind can set
 * its text, size and color directly.
 */
package tv.solrozo.main.create.mv.preview

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.create.databinding.CreateMvPreviewAllLyricsListItemBinding

class AllLyricsListViewHolder(binding: CreateMvPreviewAllLyricsListItemBinding): RecyclerView.ViewHolder(binding.root) {
    val lyricsTextView: AppCompatTextView = binding.lyricsTextView
}
