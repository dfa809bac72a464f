/*
 * Caches the views of one activity row so the adapter can bind them without looking them up again.
 * It also styles those views once, when the holder is created.
 */
package tv.solrozo.modules.ktv.family

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailShareWorkItemBinding

class FamilyDetailShareWorkViewHolder(binding: KtvFamilyDetailShareWorkItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val avatarImageView: AppCompatImageView = binding.avatarImageView
    val userNameTextView: AppCompatTextView = binding.userNameTextView
    val tagTextView: AppCompatTextView = binding.tagTextView
    val dateTextView: AppCompatTextView = binding.dateTextView
    val coverImageView: AppCompatImageView = binding.coverImageView
    val viewDivider: View = binding.viewDivider

    /**
     * Rounding runs only here, so recycled holders keep it: the avatar gets setRoundCorners, the
     * tag 2 dp corners and the cover 6 dp corners.
     */
    init {
        avatarImageView.setRoundCorners()
        tagTextView.setRoundCornersDp(2f, BaseApplication.instance)
        coverImageView.setRoundCornersDp(6f, BaseApplication.instance)
    }
}
