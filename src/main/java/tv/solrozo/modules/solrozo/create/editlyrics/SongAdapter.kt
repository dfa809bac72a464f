/*
 * Binds online song results into list rows, showing a loaded cover image when the song has an icon
 * URL and a fallback container otherwise. Rows are inflated from the item binding and wrapped in
 * SongHolder. Each row's click goes to the owning fragment's onItemClick with that row's song.
 * Rows are read from songList, which callers replace directly.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongResponseItem
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateSearchLyricsSongItemBinding

class SongAdapter(
    val fragment: SearchLyricsFragment,
    var songList: List<OnlineSongResponseItem> = listOf()
) : RecyclerView.Adapter<SongHolder>() {

    override fun onBindViewHolder(holder: SongHolder, position: Int) {
        val song = songList[position]
        holder.songNameTextView.text = song.song_name
        holder.songArtistTextView.text = song.song_artist
        // A null or empty icon_url both take the else branch. There the cover is INVISIBLE rather
        // than GONE, so it keeps its layout space.
        if (song.icon_url?.isNotEmpty() == true) {
            holder.coverImageView.visibility = View.VISIBLE
            holder.seatContainer.visibility = View.GONE
            fragment.glideWithFragment()
                .load(song.icon_url)
                .placeholder(R.drawable.solrozo_create_mv_icon_default_audio)
                .into(holder.coverImageView)
            // The radius is 6dp converted to pixels for the device's screen density.
            holder.coverImageView.setRoundCorners(DisplayUtils.dpToPx(holder.itemView.context, 6f).toFloat())
        } else {
            holder.coverImageView.visibility = View.INVISIBLE
            holder.seatContainer.visibility = View.VISIBLE
        }
        // The listener is set again on every bind, so a recycled row reports the song it now
        // shows.
        holder.itemView.setOnClickListener { fragment.onItemClick(song) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongHolder {
        val binding = SolrozoCreateSearchLyricsSongItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SongHolder(binding)
    }

    override fun getItemCount(): Int {
        return songList.size
    }
}
