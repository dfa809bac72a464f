/*
 * Holds references to the text, image, gradient and container views of a room banner row, read
 * once from the view binding when the holder is created, and rounds the room container's corners.
 */
package tv.solrozo.modules.ktv.home

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.libraries.ui.view.LinearGradientView
import tv.solrozo.modules.ktv.databinding.KtvHomeRoomBannerItemBinding

class KTVRoomBannerViewHolder(
    binding: KtvHomeRoomBannerItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    val titleTextView: AppCompatTextView = binding.titleTextView
    val subtitleTextView: AppCompatTextView = binding.subtitleTextView
    val backgroundView: LinearGradientView = binding.backgroundView
    val logoContainer: Container = binding.logoContainer
    val logoImageView: AppCompatImageView = binding.logoImageView
    val roomContainer: ConstraintLayout = binding.roomContainer
    val hotTextView: AppCompatTextView = binding.hotTextView
    val luckBagImageView: AppCompatImageView = binding.luckBagImageView
    val badgeImage: AppCompatImageView = binding.badgeImage

    /**
     * The 15 dp radius takes BaseApplication.instance as its context instead of the binding root's
     * context, so that instance must be set before any holder is built.
     */
    init {
        roomContainer.setRoundCornersDp(15f, BaseApplication.instance)
    }
}
