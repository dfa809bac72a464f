/*
 * Exposes the font family item's Container, whose borderColor marks the selected row and which
 * takes clicks, and the AppCompatImageView that receives the loaded preview picture.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvSelectLyricsStyleFontFamilyItemBinding

class LyricsStyleFontFamilyHolder(binding: SolrozoCreateMvSelectLyricsStyleFontFamilyItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val fontFamilyContainer: Container =
        binding.fontFamilyContainer

    val fontFamilyImageView: AppCompatImageView =
        binding.fontFamilyImageView
}
