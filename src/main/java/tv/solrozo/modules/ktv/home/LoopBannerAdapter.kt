/*
 * Feeds banner images into a RecyclerView that cycles through them without end: the item count is
 * inflated, and each position maps back to a banner by modulo. Taps go to the supplied callback
 * together with the adapter.
 */
package tv.solrozo.modules.ktv.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.ktv.databinding.KtvHomeLoopBannerLoopBannerItemBinding

class LoopBannerAdapter(
    private val fragment: RootScreenFragment,
    private val bannerList: List<KtvBannerItem>,
    private val onBannerClicked: (LoopBannerAdapter, KtvBannerItem) -> Unit
) : RecyclerView.Adapter<LoopBannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoopBannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = KtvHomeLoopBannerLoopBannerItemBinding.inflate(inflater, parent, false)
        return LoopBannerViewHolder(binding)
    }

    // More than one banner: report a huge count so the list loops endlessly
    override fun getItemCount(): Int {
        // An empty list reports zero items, so onBindViewHolder, which divides by the list size,
        // never runs for it.
        if (bannerList.size <= 1) {
            return bannerList.size
        } else {
            return Int.MAX_VALUE
        }
    }

    override fun onBindViewHolder(holder: LoopBannerViewHolder, position: Int) {
        // Position 7 with three banners shows banner 1, so any scroll offset lands on a real
        // banner.
        val index = position % bannerList.size
        val banner = bannerList[index]
        holder.coverImage.setRoundCornersDp(10f, BaseApplication.instance)
        glideWithFragment(fragment)
            .load(banner.image)
            .into(holder.coverImage)
        // The listener is set again on every bind because a recycled holder still carries the
        // previous banner's handler.
        holder.itemView.setOnClickListener {
            onBannerClicked(this, banner)
        }
    }

}
