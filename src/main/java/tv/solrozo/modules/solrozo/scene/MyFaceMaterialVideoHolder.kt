/*
 * Wraps one inflated face material video item for a RecyclerView and exposes its cover image view
 * so it can be bound.
 */
package tv.solrozo.modules.solrozo.scene

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneMyFaceMaterialVideoItemBinding

/**
 * Only the cover view is kept, not the binding itself.
 */
class MyFaceMaterialVideoHolder(binding: SolrozoSceneMyFaceMaterialVideoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val coverImageView: AppCompatImageView = binding.coverImageView
}
