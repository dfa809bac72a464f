/*
 * Holds the swatch ImageView from the color item binding so the adapter can set its image,
 * background and click listener.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvSelectLyricsStyleColorItemBinding

class LyricsStyleColorHolder(binding: SolrozoCreateMvSelectLyricsStyleColorItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val colorImage: ImageView =
        binding.colorContainer
}
