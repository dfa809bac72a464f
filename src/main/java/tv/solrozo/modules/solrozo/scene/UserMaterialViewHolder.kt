/*
 * Holds the cover, title and date views from an inflated item binding, so the adapter can fill
 * them on each bind without looking them up again.
 */
package tv.solrozo.modules.solrozo.scene

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneUserMaterialItemBinding

class UserMaterialViewHolder(binding: SolrozoSceneUserMaterialItemBinding): RecyclerView.ViewHolder(binding.root) {
    val coverView: ImageView = binding.coverImageView
    val titleView: AppCompatTextView = binding.titleTextView
    val dateView: AppCompatTextView = binding.dateTextView
}
