/*
 * Shows ad banners in a RecyclerView as rounded image tiles, loading each image through Glide
 * scoped to the host fragment and passing the tapped banner to itemClick. setBanners replaces the
 * whole list. With two or more banners, positions wrap around onto the list so the tiles repeat.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.solrozo.databinding.SolrozoImportBannerItemBinding

class ADBannerAdapter(
    val fragment: RootScreenFragment,
    val itemClick: (AdBanner) -> Unit
) : RecyclerView.Adapter<AdBannerViewHolder>() {
    private val banners: MutableList<AdBanner> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdBannerViewHolder {
        val binding = SolrozoImportBannerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AdBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AdBannerViewHolder, position: Int) {
        // The item count is unbounded for more than one banner, so wrap around to loop endlessly
        val realPosition = position % banners.size
        val banner = banners[realPosition]
        holder.backgroundImageView.setRoundCornersDp(8f, holder.backgroundImageView.context)
        fragment.glideWithFragment().load(banner.image_url)
            .into(holder.backgroundImageView)
        holder.backgroundImageView.setOnClickListener {
            itemClick.invoke(banner)
        }

    }

    override fun getItemCount(): Int {
        // With zero or one banner the real size is returned, so an empty list never reaches the
        // modulo in onBindViewHolder. With 3 banners, position 7 binds banners[7 % 3], the second.
        return if (banners.size <= 1) banners.size else Int.MAX_VALUE
    }

    fun setBanners(infos: List<AdBanner>) {
        banners.clear()
        banners.addAll(infos)
        // The whole list is swapped, so every visible holder is rebound.
        notifyDataSetChanged()
    }
}
