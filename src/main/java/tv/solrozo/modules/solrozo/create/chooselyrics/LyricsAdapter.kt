/*
 * Feeds a RecyclerView with two rows per lyric Line, a lyric row at an even position and an
 * indicator row right after it. Both row kinds halve their position to get the line index. The
 * Callback decides, per index, whether a row is highlighted and what text the indicator shows.
 * submitList replaces the whole list and rebinds every row.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseLyricsIndicatorItemBinding
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseLyricsLyricsItemBinding
import tv.solrozo.renderer.base.lyrics.Line

class LyricsAdapter(private val context: Context, val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val lines = mutableListOf<Line>()

    companion object {
        const val VIEW_TYPE_LYRICS = 0
        const val VIEW_TYPE_INDICATOR = 1
    }

    /**
     * Both methods receive the line index (position / 2), not the adapter position, so the lyric
     * row and the indicator row of one line share an index.
     */
    interface Callback {
        fun isHighlighted(adapter: LyricsAdapter, position: Int, viewType: Int): Boolean
        fun getIndicatorText(adapter: LyricsAdapter, position: Int): String?
    }

    // Every lyric line is followed by an indicator row
    override fun getItemCount(): Int {
        return lines.size * 2
    }

    override fun getItemViewType(position: Int): Int {
        if (position % 2 == 0) {
            return VIEW_TYPE_LYRICS
        }
        return VIEW_TYPE_INDICATOR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LYRICS -> {
                LyricsViewHolder(
                        SolrozoCreateChooseLyricsLyricsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            VIEW_TYPE_INDICATOR -> {
                IndicatorViewHolder(
                        SolrozoCreateChooseLyricsIndicatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                // getItemViewType only yields 0 or 1, so this branch is never reached.
                throw RuntimeException("Invalid View Type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Integer division maps both rows of a pair to one line: positions 6 and 7 both give index
        // 3.
        val lyricIndex = position / 2

        if (holder.itemViewType == VIEW_TYPE_LYRICS) {
            holder as LyricsViewHolder

            val textView = holder.textView
            // getOrNull returns null for an index past the end instead of throwing. If the line is
            // missing or its text is null, the row is left untouched.
            val line = lines.getOrNull(lyricIndex)
            if (line != null) {
                val text = line.string
                if (text != null) {
                    textView.text = text

                    // A highlighted row is transparent, and every other row is painted black.
                    if (callback.isHighlighted(this, lyricIndex, VIEW_TYPE_LYRICS)) {
                        holder.itemView.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        holder.itemView.setBackgroundColor(Color.BLACK)
                    }
                }
            }
        } else if (holder.itemViewType == VIEW_TYPE_INDICATOR) {
            holder as IndicatorViewHolder

            if (callback.isHighlighted(this, lyricIndex, VIEW_TYPE_INDICATOR)) {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            } else {
                holder.itemView.setBackgroundColor(Color.BLACK)
            }

            // A null text hides the label with INVISIBLE rather than GONE, so the indicator row
            // keeps its height.
            val indicatorText = callback.getIndicatorText(this, lyricIndex)
            if (indicatorText != null) {
                holder.textView.visibility = View.VISIBLE
                holder.textView.text = indicatorText
            } else {
                holder.textView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Synchronized so two calls cannot interleave their clear and addAll. No diff is computed, so
     * every row is rebound.
     */
    @Synchronized
    fun submitList(list: List<Line>) {
        lines.clear()
        lines.addAll(list)

        notifyDataSetChanged()
    }

    class LyricsViewHolder(binding: SolrozoCreateChooseLyricsLyricsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.lyricsTextView
    }

    class IndicatorViewHolder(binding: SolrozoCreateChooseLyricsIndicatorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.indicatorTextView
    }
}
