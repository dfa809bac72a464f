/*
 * Shows a list of lyric lines with an indicator row after each line, so the adapter has twice as
 * many rows as there are lines. Each row position maps to the line index position / 2, and the row
 * type comes from whether the position is even or odd. For each line index and row type, the
 * callback decides whether the row is selected and supplies the indicator text. Selected rows get
 * a transparent background and all other rows get opaque black.
 */
package tv.solrozo.main.create.mv.chooselyrics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.main.create.databinding.CreateChooseLyricsIndicatorItemBinding
import tv.solrozo.main.create.databinding.CreateChooseLyricsLyricsItemBinding
import tv.solrozo.renderer.base.lyrics.Line

@Suppress("UnusedSymbol")
class LyricsAdapter(
        private val context: Context,
        val lines: List<Line>,
        val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        const val LYRICS_TYPE = 0
        const val INDICATOR_TYPE = 1
    }

    /**
     * Both methods receive the line index (adapter position / 2), not the adapter position; for
     * example, adapter position 5 arrives as 2.
     */
    interface Callback {

        fun getIndicatorText(adapter: LyricsAdapter, position: Int): String?

        fun isSelectedItem(adapter: LyricsAdapter, position: Int, type: Int): Boolean
    }

    class LyricsViewHolder(binding: CreateChooseLyricsLyricsItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        val lyricsTextView: TextView = binding.lyricsTextView
    }

    class IndicatorViewHolder(binding: CreateChooseLyricsIndicatorItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        val indicatorTextView: TextView = binding.indicatorTextView
    }

    // Even positions show a lyrics line, odd positions the indicator after it
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) LYRICS_TYPE
        else INDICATOR_TYPE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only the two types returned by getItemViewType are expected here, so any other value
        // fails fast.
        return when (viewType) {
            LYRICS_TYPE -> {
                val binding = CreateChooseLyricsLyricsItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
                LyricsViewHolder(binding)
            }
            INDICATOR_TYPE -> {
                val binding = CreateChooseLyricsIndicatorItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
                IndicatorViewHolder(binding)
            }
            else -> throw RuntimeException("Invalid View Type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 5 gives line index 2, and since 5 is odd the row is the indicator after the
        // third line.
        val lineIndex = position / 2
        if (holder.itemViewType == LYRICS_TYPE) {
            holder as LyricsViewHolder
            // lineIndex stays below lines.size because getItemCount is lines.size * 2, so the
            // highest position, lines.size * 2 - 1, maps to the last line.
            holder.lyricsTextView.text = lines[lineIndex].string
            if (callback.isSelectedItem(this, lineIndex, LYRICS_TYPE)) {
                // ARGB 0x00000000 has zero alpha, so the selected row shows whatever is behind the
                // list.
                holder.itemView.setBackgroundColor(0x00000000)
            } else {
                // 0xFF000000 does not fit in Int, so it is a Long literal; toInt keeps the same 32
                // bits as a negative Int, which is opaque black.
                holder.itemView.setBackgroundColor(0xFF000000.toInt())
            }
        } else if (holder.itemViewType == INDICATOR_TYPE) {
            holder as IndicatorViewHolder
            if (callback.isSelectedItem(this, lineIndex, INDICATOR_TYPE)) {
                holder.itemView.setBackgroundColor(0x00000000)
            } else {
                holder.itemView.setBackgroundColor(0xFF000000.toInt())
            }
            val indicatorText = callback.getIndicatorText(this, lineIndex)
            if (indicatorText != null) {
                holder.indicatorTextView.visibility = View.VISIBLE
                holder.indicatorTextView.text = indicatorText
            } else {
                // INVISIBLE rather than GONE keeps the text view's space in the layout, so
                // indicator rows keep the same height with or without text.
                holder.indicatorTextView.visibility = View.INVISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty lines list gives zero rows.
        return lines.size * 2
    }
}
