/*
 * Keeps the banner row's image view and container from its view binding, so the adapter can hide
 * the container without looking views up on each bind.
 */
package tv.solrozo.modules.solrozo.scene

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneMyMaterialBannerItemBinding

class MyMaterialBannerHolder(binding: SolrozoSceneMyMaterialBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val bannerImageView: AppCompatImageView = binding.bannerImageView
    val bannerContainer: ConstraintLayout = binding.bannerContainer
}
