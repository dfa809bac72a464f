/*
 * Exposes the single text view that shows one lyric line per pager page.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvWorkLyricsViewPagerItemBinding

class MVLyricsViewPagerItemViewHolder(binding: SolrozoCreateMvWorkLyricsViewPagerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val lyricsTextView: AppCompatTextView = binding.lyricsTextView
}
