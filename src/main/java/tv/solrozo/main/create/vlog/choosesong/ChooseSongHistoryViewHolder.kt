/*
 * Caches the four views of one history row from its binding once, at creation, so onBindViewHolder
 * can set text, images and listeners without looking the views up again.
 */
package tv.solrozo.main.create.vlog.choosesong

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.main.create.databinding.CreateVlogChooseSongHistoryItemBinding

class ChooseSongHistoryViewHolder(binding: CreateVlogChooseSongHistoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val logoImageView: AppCompatImageView = binding.logoImageView
    val titleTextView: AppCompatTextView = binding.titleTextView
    val durationTextView: AppCompatTextView = binding.durationTextView
    val useButton: Button = binding.useButton
}
