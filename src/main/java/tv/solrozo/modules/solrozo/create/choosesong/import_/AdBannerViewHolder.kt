/*
 * Wraps a banner item's view binding as a RecyclerView holder and exposes its background image
 * view so an adapter can fill it.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoImportBannerItemBinding

class AdBannerViewHolder(binding: SolrozoImportBannerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val backgroundImageView: AppCompatImageView = binding.backgroundImageView
}
