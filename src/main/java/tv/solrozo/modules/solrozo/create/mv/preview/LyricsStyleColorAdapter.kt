/*
 * Binds a list of TextColorModel entries to a RecyclerView of color swatches. A row whose color
 * string has no text shows the icon_none image with no background. Any other row shows the color
 * parsed from its string as a solid background. A tap on the swatch passes this adapter and the
 * bound row position to clickItem.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvSelectLyricsStyleColorItemBinding

class LyricsStyleColorAdapter(val listColor: ArrayList<TextColorModel>, val clickItem: (LyricsStyleColorAdapter, Int) -> Unit) :
    RecyclerView.Adapter<LyricsStyleColorHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LyricsStyleColorHolder {
        val binding = SolrozoCreateMvSelectLyricsStyleColorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return LyricsStyleColorHolder(binding)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: LyricsStyleColorHolder, position: Int) {
        val model = listColor[position]

        // If Color.parseColor rejects the string, the error is caught here, so the row keeps the
        // background its recycled view already had.
        try {
            //绘制色块
            if (model.color.isEmpty()) {
                holder.colorImage.setImageResource(R.drawable.icon_none)
                holder.colorImage.background = null
            } else {
                // The image is cleared first so an icon left by a recycled empty-color row does
                // not cover the color.
                holder.colorImage.setImageDrawable(null)
                holder.colorImage.setBackgroundColor(Color.parseColor(model.color))
            }
        } catch (e: Throwable) {
        }

        holder.colorImage.setOnClickListener {
            clickItem(this, position)
        }
    }

}
