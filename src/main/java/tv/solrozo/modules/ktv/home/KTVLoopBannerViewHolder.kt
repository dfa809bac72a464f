/*
 * Holds references to the loop banner row's pager and its indicator container, read once from the
 * view binding when the holder is created.
 */
package tv.solrozo.modules.ktv.home

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.LoopViewPager
import tv.solrozo.modules.ktv.databinding.KtvHomeLoopBannerItemBinding

class KTVLoopBannerViewHolder(
    binding: KtvHomeLoopBannerItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    val viewPager: LoopViewPager = binding.loopViewPager
    val indicatorContainer: LinearLayout = binding.indicatorContainer
}
