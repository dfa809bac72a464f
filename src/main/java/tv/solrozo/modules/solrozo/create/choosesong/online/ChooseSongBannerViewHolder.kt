/*
 * Wraps one inflated banner item and exposes its image view, which the adapter rounds, fills with
 * a loaded image and makes clickable on each bind.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvChooseSongBannerItemBinding

class ChooseSongBannerViewHolder(
    binding: SolrozoCreateMvChooseSongBannerItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    val backgroundImage: AppCompatImageView = binding.backgroundImageView
}
