/*
 * Keeps the banner item binding's background image and text views as fields, so an adapter can
 * fill them without looking them up again.
 */
package tv.solrozo.modules.main.components

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineBannerItemBinding

class BannerViewHolder(binding: MainMineBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val backgroundImageView: AppCompatImageView = binding.backgroundImageView
    val addTextView: AppCompatTextView = binding.addTextView
}
