/*
 * Holds the four image views of a ranking row, read from the view binding, and rounds each one's
 * corners by 10 dp.
 */
package tv.solrozo.modules.ktv.home

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.ktv.databinding.KtvHomeRankingItemBinding

class KTVRankingViewHolder(
    binding: KtvHomeRankingItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    val rankingImageView0: AppCompatImageView = binding.rankingImageView0
    val rankingImageView1: AppCompatImageView = binding.rankingImageView1
    val rankingImageView2: AppCompatImageView = binding.rankingImageView2
    val rankingImageView3: AppCompatImageView = binding.rankingImageView3

    /**
     * The rounding runs in init, so it is applied once when the holder is created, not on every
     * bind.
     */
    init {
        rankingImageView0.setRoundCornersDp(10f, binding.root.context)
        rankingImageView1.setRoundCornersDp(10f, binding.root.context)
        rankingImageView2.setRoundCornersDp(10f, binding.root.context)
        rankingImageView3.setRoundCornersDp(10f, binding.root.context)
    }
}
