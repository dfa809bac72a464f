/*
 * Adapts a list of lyric lines to ViewPager2 pages, with each holder showing one line.
 */
package tv.solrozo.main.create.mv.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.create.databinding.CreateMvPreviewLyricsViewPagerItemBinding

class LyricsViewPagerAdapter(
    private val lyricsList: List<String>,
) : RecyclerView.Adapter<LyricsViewPagerItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LyricsViewPagerItemViewHolder {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        val binding = CreateMvPreviewLyricsViewPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LyricsViewPagerItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LyricsViewPagerItemViewHolder, position: Int) {
        holder.lyricsTextView.text = lyricsList[position]
    }

    /**
     * The page count equals the number of lines, so an empty list shows no pages.
     */
    override fun getItemCount() = lyricsList.size

}
