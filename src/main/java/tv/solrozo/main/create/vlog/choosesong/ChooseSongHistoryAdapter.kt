/*
 * Lists audio entries from the shared VLogChooseSongHistory.data.history list, reading it directly
 * on every bind and count rather than keeping a copy. Each row shows the title, a mm:ss duration
 * and a cover loaded by Glide against the fragment. The row's use button hands the entry to
 * onItemClicked.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.databinding.CreateVlogChooseSongHistoryItemBinding
import tv.solrozo.main.create.vlog.model.VLogUserConfigAudio

class ChooseSongHistoryAdapter(
    val fragment: ChooseSongHistoryFragment,
    val onItemClicked: (VLogUserConfigAudio) -> Unit
) :
    RecyclerView.Adapter<ChooseSongHistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseSongHistoryViewHolder {
        return ChooseSongHistoryViewHolder(
            CreateVlogChooseSongHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChooseSongHistoryViewHolder, position: Int) {
        val vlogAudio = VLogChooseSongHistory.data.history[position]
        holder.titleTextView.text = vlogAudio.title

        // Duration is in milliseconds: 125000 gives 125 s, so minutes 2 and seconds 5, shown as
        // "02:05". Minutes do not wrap at 60, so an hour shows as "60:00".
        val seconds = vlogAudio.duration / 1000 % 60
        val minutes = vlogAudio.duration / 1000 / 60
        holder.durationTextView.text =
            String.format("%02d:%02d", minutes, seconds)

        GlideApp.with(fragment).load(vlogAudio.cover).into(holder.logoImageView)

        holder.useButton.setOnClickListener {
            onItemClicked(vlogAudio)
        }
    }

    /**
     * The count comes from the shared list each time, so changes to it reach the view only after a
     * notify call.
     */
    override fun getItemCount(): Int {
        return VLogChooseSongHistory.data.history.size
    }
}
