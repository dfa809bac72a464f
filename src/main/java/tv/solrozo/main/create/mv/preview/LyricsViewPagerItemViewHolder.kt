/*
 * Caches the binding's lyrics text view, which LyricsPageTransformer also finds through its
 * lyrics_text_view ID.
 */
package tv.solrozo.main.create.mv.preview

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.create.databinding.CreateMvPreviewLyricsViewPagerItemBinding

class LyricsViewPagerItemViewHolder(binding: CreateMvPreviewLyricsViewPagerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val lyricsTextView: AppCompatTextView = binding.lyricsTextView
}
