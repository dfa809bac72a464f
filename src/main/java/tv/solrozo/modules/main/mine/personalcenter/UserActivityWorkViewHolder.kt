/*
 * Caches the views of one award-work row, so the adapter can fill them without looking them up
 * again on each bind.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.main.databinding.MainUserActivityWorkItemBinding

class UserActivityWorkViewHolder(binding: MainUserActivityWorkItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val coverImageView = binding.coverImageView
    val titleTextView = binding.titleTextView
    val dateTextView = binding.dateTextView
    val extraPointTextView = binding.extraPointTextView
    val pointTextView = binding.pointTextView
    val flowerTextView = binding.flowerTextView
    val coinTextView = binding.coinTextView
    val rankingImageView = binding.rankingImageView
    val rankingTextView = binding.rankingTextView

    /**
     * Corner rounding runs once per holder rather than on every bind: the cover gets 6dp corners,
     * and the flower and point labels get 12dp.
     */
    init {
        coverImageView.setRoundCornersDp(6f, BaseApplication.instance)
        flowerTextView.setRoundCornersDp(12f, BaseApplication.instance)
        pointTextView.setRoundCornersDp(12f, BaseApplication.instance)
    }
}
