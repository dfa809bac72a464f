/*
 * Caches one ranking row's views from its binding so the adapter can fill position, avatar, name,
 * tag and contribution without looking them up again on each bind.
 */
package tv.solrozo.modules.ktv.family

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailRankingItemBinding

class FamilyDetailRankingViewHolder(binding: KtvFamilyDetailRankingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val positionText: AppCompatTextView = binding.positionTextView

    val avatarContainer: Container = binding.avatarContainer
    val avatarImage: AppCompatImageView = binding.avatarImageView

    val userNameText: AppCompatTextView = binding.userNameTextView

    val tagText: AppCompatTextView = binding.tagTextView

    val contributionContainer: LinearLayout = binding.userContributionContainer
    val contributionText: AppCompatTextView = binding.userContributionTextView

    init {
        // Rounding is applied once when the holder is created, so rebinding the row to other
        // members does not repeat it; the application instance is passed rather than the row's own
        // context.
        tagText.setRoundCornersDp(2f, BaseApplication.instance)
    }
}
