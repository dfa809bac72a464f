/*
 * Shows the song history list for one recite flag, reading every row straight from the shared
 * MVChooseSongHistory.data store, and passes the row whose use button is tapped to onItemClicked.
 */
package tv.solrozo.main.create.mv.choosesong

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.databinding.CreateMvChooseSongHistoryItemBinding
import tv.solrozo.main.create.mv.model.MVAudio

class ChooseSongHistoryAdapter(
    val fragment: ChooseSongHistoryFragment,
    val recite: Boolean,
    val onItemClicked: (audio: MVAudio) -> Unit
) :
    RecyclerView.Adapter<ChooseSongHistoryViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseSongHistoryViewHolder {
        val binding = CreateMvChooseSongHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChooseSongHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChooseSongHistoryViewHolder, position: Int) {
        // Rows are read from the store at bind time, so the store and getItemCount must agree
        // until notifyDataSetChanged runs, or this index can go past the end.
        val data = MVChooseSongHistory.data.getHistory(recite)[position]
        holder.titleTextView.text = data.title
        // Duration is in milliseconds: 125000 gives 125 seconds, so minute 2 and second 5, shown
        // as "02:05"; minutes above 99 print with more digits.
        val second = data.duration / 1000 % 60
        val minute = data.duration / 1000 / 60
        holder.durationTextView.text = String.format("%02d:%02d", minute, second)
        // Glide is bound to the fragment, so the load follows the fragment's lifecycle.
        GlideApp.with(fragment).load(data.cover).into(holder.logoImageView)
        holder.useButton.setOnClickListener {
            onItemClicked(data)
        }
    }

    override fun getItemCount(): Int {
        return MVChooseSongHistory.data.getHistory(recite).size
    }
}
