/*
 * Feeds a RecyclerView with banner images loaded through the fragment's Glide request, and reports
 * each tap as that banner's ChooseSongBannerType through itemClick. With two or more banners it
 * reports Int.MAX_VALUE items and maps each position back onto the list by modulo, so scrolling
 * appears endless. With zero or one banner it reports the real count. View holders come from the
 * inflated banner item binding.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvChooseSongBannerItemBinding

class ChooseSongBannerAdapter(
    val fragment: RootScreenFragment,
    private val banners: List<ChooseSongBanner>,
    val itemClick: (ChooseSongBannerType) -> Unit
) : RecyclerView.Adapter<ChooseSongBannerViewHolder>() {

    private fun onBannerClick(banner: ChooseSongBanner, view: View) {
        itemClick(banner.bannerType)
    }

    override fun onBindViewHolder(holder: ChooseSongBannerViewHolder, position: Int) {
        // Example: with 3 banners, position 7 binds banners[7 % 3] = banners[1]; an empty list
        // reports zero items, so this modulo never runs with size 0.
        val banner = banners[position % banners.size]
        holder.backgroundImage.run {
            setRoundCornersDp(8f, this.context)
            fragment.glideWithFragment()
                .load(banner.url)
                .into(this)
            // The listener is set again on every bind, so a recycled view reports the banner it
            // now shows rather than its earlier one.
            this.setOnClickListener { onBannerClick(banner, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseSongBannerViewHolder {
        // The layout is inflated with attachToRoot false because RecyclerView adds the item view
        // itself.
        return ChooseSongBannerViewHolder(
            SolrozoCreateMvChooseSongBannerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // More than one banner loops endlessly; positions wrap around via modulo in onBindViewHolder.
    override fun getItemCount(): Int {
        return if (banners.size <= 1) {
            banners.size
        } else {
            Int.MAX_VALUE
        }
    }
}
