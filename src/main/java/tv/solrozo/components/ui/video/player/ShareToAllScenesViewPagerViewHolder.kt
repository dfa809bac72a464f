/*
 * Wraps one inflated pager page and exposes its shareContent row, which the adapter empties and
 * refills on every bind.
 */
package tv.solrozo.components.ui.video.player

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.databinding.ComponentsShareToAllScenesViewpagerItemBinding

class ShareToAllScenesViewPagerViewHolder(val binding: ComponentsShareToAllScenesViewpagerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val shareContent: LinearLayout = binding.shareContent
}
