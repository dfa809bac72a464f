/*
 * Shows each lyric line as a RecyclerView row and styles it by a state that the callback supplies
 * when the row is bound. The adapter keeps no selection of its own: onBindViewHolder asks
 * Callback.getState for the row's state, and a tap on a row is passed back through onChooseLyrics
 * with the row's position.
 */
package tv.solrozo.main.create.mv.preview

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.create.databinding.CreateMvPreviewAllLyricsListItemBinding

class AllLyricsListAdapter(
    private val lyricsList: List<String>,
    private val callback: Callback)
    : RecyclerView.Adapter<AllLyricsListViewHolder>() {
    interface Callback {
        fun getState(adapter: AllLyricsListAdapter, position: Int): AllLyricsListItemState

        fun onChooseLyrics(adapter: AllLyricsListAdapter, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllLyricsListViewHolder {
        val binding = CreateMvPreviewAllLyricsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AllLyricsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AllLyricsListViewHolder, position: Int) {
        val lyrics = lyricsList[position]
        holder.lyricsTextView.text = lyrics


        // The state is read on every bind, so after the callback's state changes the rows must be
        // rebound, for example through a notify call, before their look updates.
        val state = callback.getState(this, position)
        when (state) {
            AllLyricsListItemState.NONE -> {
                holder.lyricsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                holder.lyricsTextView.setTextColor(Color.GRAY)
            }
            AllLyricsListItemState.CURRENT -> {
                holder.lyricsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                holder.lyricsTextView.setTextColor(Color.rgb(0xFF, 0x66, 0x49))
            }
            AllLyricsListItemState.FINISHED -> {
                holder.lyricsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                holder.lyricsTextView.setTextColor(Color.WHITE)
            }
        }


        // The listener captures the position from this bind, so onChooseLyrics receives the index
        // the row had when it was last bound.
        holder.itemView.setOnClickListener {
            callback.onChooseLyrics(this, position)
        }
    }

    override fun getItemCount() = lyricsList.size
}
