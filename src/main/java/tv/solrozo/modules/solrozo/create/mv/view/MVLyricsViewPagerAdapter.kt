/*
 * Feeds lyric lines into a pager, one string per page; submitList replaces the whole set and
 * redraws every page.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvWorkLyricsViewPagerItemBinding

class MVLyricsViewPagerAdapter :
    RecyclerView.Adapter<MVLyricsViewPagerItemViewHolder>() {
    private val lyrics = arrayListOf<String>()

    override fun onBindViewHolder(holder: MVLyricsViewPagerItemViewHolder, position: Int) {
        holder.lyricsTextView.text = lyrics[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MVLyricsViewPagerItemViewHolder {
        val binding =
            SolrozoCreateMvWorkLyricsViewPagerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return MVLyricsViewPagerItemViewHolder(binding)
    }

    override fun getItemCount(): Int = lyrics.size

    /**
     * The contents are copied into the private list, so later changes to the caller's list do not
     * show. The lock keeps two submitList calls from interleaving their clear and addAll.
     */
    @Synchronized
    fun submitList(list: List<String>) {
        lyrics.clear()
        lyrics.addAll(list)
        this.notifyDataSetChanged()
    }
}
