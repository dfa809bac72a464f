/*
 * Caches the views of one family list row from its view binding, so rows can be filled without
 * repeated lookups.
 */
package tv.solrozo.modules.ktv.family

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.ktv.databinding.KtvFamilyListItemBinding

class FamilyListViewHolder(val binding: KtvFamilyListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val coverImageView: AppCompatImageView = binding.coverImageView
    val nameTextView: AppCompatTextView = binding.nameTextView
    val userTextView: AppCompatTextView = binding.userTextView
    val activeTextView: AppCompatTextView = binding.activeTextView
    val rankingTextView: AppCompatTextView = binding.rankingTextView
    val tagTextView: AppCompatTextView = binding.tagTextView
    val badgeImage: AppCompatImageView = binding.badgeImage

    init {
        // Rounds the cover image corners once, when the holder is built, so recycling the holder
        // does not repeat it; it passes the application instance rather than a view's context.
        coverImageView.setRoundCornersDp(10F, BaseApplication.getInstance())
    }
}
