/*
 * Holds one history row's views, taken from the item binding once when the holder is created, so
 * each bind can set title, duration, cover and the use button's click without looking views up
 * again.
 */
package tv.solrozo.main.create.mv.choosesong

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.create.databinding.CreateMvChooseSongHistoryItemBinding

class ChooseSongHistoryViewHolder(binding: CreateMvChooseSongHistoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val logoImageView = binding.logoImageView
    val titleTextView = binding.titleTextView
    val durationTextView = binding.durationTextView
    val useButton = binding.useButton
}
