/*
 * View holder built from an already inflated item binding: the binding's root becomes the item
 * view and its logo image view is kept for direct access.
 */
package tv.solrozo.components.ui.video.player

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneWorkMaterialItemBinding

class SceneViewHolder(binding: SolrozoSceneWorkMaterialItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var logoImage: ImageView = binding.logoImageView
}
