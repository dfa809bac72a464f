/*
 * Keeps the name text, time text and use button of an inflated song item binding, so each bind
 * fills the row without looking the views up again.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongImportSongItemBinding

class ImportSongHolder(binding: SolrozoCreateChooseSongImportSongItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val nameText = binding.nameTextView
    val timeText = binding.timeTextView
    val useButton = binding.useButton
}
