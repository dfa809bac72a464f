/*
 * Binds subtitle items into list rows. Each row loads the item's logo into the cover with Glide,
 * highlights the cover when the item's id equals selectedId, and shows a VIP badge chosen by
 * vip_type. onCreateViewHolder inflates an item binding for each holder. selectedId is a plain
 * field, so a change only shows on rows that are bound again afterwards.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateSubtitleItemBinding

class SubtitleAdapter : BaseQuickAdapter<SubTitleItem, QuickViewBindingHolder<SolrozoCreateSubtitleItemBinding>>() {

    /**
     * -1 highlights nothing, as long as no item has id -1.
     */
    var selectedId: Int = -1

    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoCreateSubtitleItemBinding>,
        position: Int,
        item: SubTitleItem?
    ) {
        // A null item leaves the recycled row's views as they were.
        item?.let {
            holder.binding.run {
                Glide.with(imageCover).load(item.logo_url).into(imageCover)

                // The foreground is cleared for non-matching items so a recycled row does not keep
                // an earlier highlight.
                if (item.id == selectedId) {
                    imageCover.foreground = context.getDrawable(R.drawable.solrozo_subtitle_item_fg)
                } else {
                    imageCover.foreground = null
                }

                // vip_type 0 hides the badge, and 1 and 2 show different badge drawables. Any
                // other value leaves the badge visibility and image as the recycled row had them.
                if (item.vip_type == 0) {
                    imageVip.visibility = View.GONE
                } else if (item.vip_type == 1) {
                    imageVip.visibility = View.VISIBLE
                    imageVip.setImageResource(R.drawable.solrozo_create_mv_choose_template_vip)
                } else if (item.vip_type == 2) {
                    imageVip.visibility = View.VISIBLE
                    imageVip.setImageResource(R.drawable.solrozo_face_svip)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<SolrozoCreateSubtitleItemBinding> {
        return QuickViewBindingHolder<SolrozoCreateSubtitleItemBinding>(
            SolrozoCreateSubtitleItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
