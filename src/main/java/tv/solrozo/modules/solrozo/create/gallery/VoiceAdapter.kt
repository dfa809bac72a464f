/*
 * Binds each VoiceItem to one row, showing its name, formatted duration, avatar, play or pause
 * icon, the style of the use button and a VIP badge. The host passes isUsed, which decides per
 * singer_id whether a row looks selected, and sets playingPosition. Neither value change redraws
 * rows on its own, so the host must refresh the adapter after changing either.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryVoiceItemBinding

class VoiceAdapter(
    val isUsed: (String) -> Boolean
) : BaseQuickAdapter<VoiceItem, QuickViewBindingHolder<SolrozoGalleryVoiceItemBinding>>() {

    // -1 when no item is playing
    var playingPosition = -1

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<SolrozoGalleryVoiceItemBinding> {
        val inflater = LayoutInflater.from(context)
        val binding = SolrozoGalleryVoiceItemBinding.inflate(inflater, parent, false)
        return QuickViewBindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoGalleryVoiceItemBinding>,
        position: Int,
        item: VoiceItem?
    ) {
        // A null item returns early and leaves the recycled row's views as they were.
        val data = item ?: return
        holder.binding.apply {

            tvName.setText(data.name)
            tvTime.text = formatDuration(data.duration.toDouble())

            Glide.with(ivAvatar).load(data.icon).into(ivAvatar)

            // Only the row at playingPosition shows the pause icon; at -1 no position matches, so
            // every row shows play.
            if (playingPosition == position) {
                ivPlay.setImageResource(R.drawable.icon_gallery_song_pause)
            } else {
                ivPlay.setImageResource(R.drawable.icon_gallery_song_play)
            }

            // isUsed sets the label and both colours together, giving a filled button when the row
            // is selected and an outlined, transparent one otherwise.
            if (isUsed(data.singer_id)) {
                btUse.text = "已选"
                btUse.titleColor = Color.WHITE
                btUse.backgroundDrawableColor = Color.parseColor("#0763FA")
            } else {
                btUse.text = "使用"
                btUse.titleColor = Color.parseColor("#0763FA")
                btUse.backgroundDrawableColor = Color.TRANSPARENT
            }

            // vip_type 1 and 2 pick different badges, and any other value hides the badge; each
            // branch sets visibility because recycled rows keep their previous state.
            if (data.vip_type == 1) {
                ivVip.visibility = View.VISIBLE
                ivVip.setImageResource(R.drawable.solrozo_create_mv_choose_template_vip)
            } else if (data.vip_type == 2) {
                ivVip.visibility = View.VISIBLE
                ivVip.setImageResource(R.drawable.solrozo_face_svip)
            } else {
                ivVip.visibility = View.GONE
            }
        }
    }

}
