/*
 * Holds the item binding's container and image views, so the adapter's bind step can set the
 * border colour and load the preview picture straight into them.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvSelectLyricsStyleStyleItemBinding

class LyricsStyleStyleHolder(binding: SolrozoCreateMvSelectLyricsStyleStyleItemBinding):
    RecyclerView.ViewHolder(binding.root){

    val styleContainer: Container = binding.styleContainer
    val styleImageView: AppCompatImageView = binding.styleImageView
}
