/*
 * Banner adapter that renders medal pages, each with an image and a name, treating one position as
 * selected. The selected page loads its image as-is, so an animated image plays, and shows its
 * name. Every other page loads a still bitmap and hides the name.
 */
package tv.solrozo.modules.main.mine

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.components.popup.MedalInfo

class HonourAdapter : BaseBannerAdapter<MedalInfo>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.main_honour_banner_item
    }

    /**
     * A null holder or medal leaves the page unbound.
     */
    override fun bindData(holder: BaseViewHolder<MedalInfo>?, data: MedalInfo?, position: Int, pageSize: Int) {
        holder?.let {
            data?.let { medal ->
                it.setText(R.id.tvName, medal.name)
                val selected = position == selectedPosition
                // Only the selected medal is animated; the others load as a still bitmap
                if(selected) {
                    Glide.with(holder.itemView).load(medal.medal_url).into(it.findViewById<ImageView>(R.id.ivHonour))
                } else {
                    Glide.with(holder.itemView).asBitmap().load(medal.medal_url).into(it.findViewById<ImageView>(R.id.ivHonour))
                }
                // INVISIBLE rather than GONE keeps the name's space, so the pages keep the same
                // layout.
                it.setVisibility(R.id.tvName, if (selected) View.VISIBLE else View.INVISIBLE)
            }
        }
    }

    /**
     * Read only during bindData, so a change shows only on pages bound after it. It starts at 0,
     * so the first page is selected until this is set.
     */
    var selectedPosition = 0
}
