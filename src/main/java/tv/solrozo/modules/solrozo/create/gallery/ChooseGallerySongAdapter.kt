/*
 * Binds song rows for the gallery song list: a cover loaded by Glide with a default image on
 * error, the title, and a subtitle of artist and formatted duration. The play or pause icon
 * depends on selectedPosition, and a cover tag depends on modify. selectedPosition is read only
 * while binding, so whoever changes it must notify the affected rows for the icons to update.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryChooseSongItemBinding

class ChooseGallerySongAdapter : BaseQuickAdapter<MVAudio, QuickViewBindingHolder<SolrozoGalleryChooseSongItemBinding>>() {
    /**
     * -1 marks no row as selected, since no position equals it.
     */
    var selectedPosition: Int = -1

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<SolrozoGalleryChooseSongItemBinding> {
        return QuickViewBindingHolder(
            SolrozoGalleryChooseSongItemBinding
                .inflate(LayoutInflater.from(context), parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoGalleryChooseSongItemBinding>,
        position: Int,
        item: MVAudio?
    ) {
        // A null item returns before any binding, so the row keeps whatever a recycled view last
        // showed.
        item ?: return
        Glide.with(holder.binding.ivSongIcon)
            .load(item.cover)
            .error(R.drawable.icon_song_default)
            .into(holder.binding.ivSongIcon)

        holder.binding.tvTitle.text = item.title
        // duration is divided by 1000 before formatting, so 185000 is passed as 185.0.
        holder.binding.tvSubTitle.text = "${item.artist}/${formatDuration(item.duration / 1000.0)}"
        if (selectedPosition == position) {
            holder.binding.ivPlay.setImageResource(R.drawable.icon_gallery_song_pause)
        } else {
            holder.binding.ivPlay.setImageResource(R.drawable.icon_gallery_song_play)
        }
        // modify is nullable, and only an explicit true shows the tag.
        holder.binding.tvIsCover.isVisible = (item.modify == true)
    }
}
