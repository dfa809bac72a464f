/*
 * Shows font family previews in a RecyclerView. Each row loads the model's previewPic, converted
 * by UrlUtils.toCdnUrl, through glideWithFragment(fragment). The row whose index equals
 * selectedPosition gets a colored border. Taps are debounced and passed to clickItem with this
 * adapter and the row position. Nothing in this adapter writes selectedPosition, so whoever
 * changes it must also get the affected rows rebound to redraw their borders.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvSelectLyricsStyleFontFamilyItemBinding

class LyricsStyleFontFamilyAdapter(
    val fragment: MVSelectLyricsStyleFragment,
    val familyList: ArrayList<FamilyModel>,
    val clickItem: (LyricsStyleFontFamilyAdapter, Int) -> Unit
) : RecyclerView.Adapter<LyricsStyleFontFamilyHolder>() {

    /**
     * -1 matches no row, so at first every border is transparent.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LyricsStyleFontFamilyHolder {
        val binding = SolrozoCreateMvSelectLyricsStyleFontFamilyItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LyricsStyleFontFamilyHolder(binding)
    }

    override fun getItemCount(): Int {
        return familyList.size
    }

    override fun onBindViewHolder(holder: LyricsStyleFontFamilyHolder, position: Int) {
        val model = familyList[position]

        // Both branches set the border so a recycled row never keeps an earlier highlight.
        if (selectedPosition == position) {
            holder.fontFamilyContainer.borderColor = Color.parseColor("#FF5543")
        } else {
            holder.fontFamilyContainer.borderColor = Color.TRANSPARENT
        }

        val url = UrlUtils.toCdnUrl(model.previewPic)
        glideWithFragment(fragment).load(url).into(holder.fontFamilyImageView)

        holder.fontFamilyContainer.setDebouncedClickListener {
            clickItem(this, position)
        }

    }

}
