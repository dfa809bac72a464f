/*
 * Keeps the cover image view of an inflated banner item so the adapter can round it and load into
 * it without a fresh lookup.
 */
package tv.solrozo.modules.ktv.home

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.ktv.databinding.KtvHomeLoopBannerLoopBannerItemBinding

class LoopBannerViewHolder(binding: KtvHomeLoopBannerLoopBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val coverImage: AppCompatImageView = binding.coverImageView

}
