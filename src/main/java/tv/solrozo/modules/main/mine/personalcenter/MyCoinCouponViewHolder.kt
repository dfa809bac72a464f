/*
 * Holds the views of one coupon card, taken from its view binding once at creation so the adapter
 * can reach them on every bind without looking them up again.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineMyCoinCouponItemBinding

class MyCoinCouponViewHolder(binding: MainMineMyCoinCouponItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val couponImageView: AppCompatImageView = binding.couponImageView

    val countTextView: AppCompatTextView = binding.countTextView

    val couponContainer: ConstraintLayout = binding.couponContainer

    val sizeTextView: AppCompatTextView = binding.sizeTextView

    val sizeLeftImageView: AppCompatImageView = binding.sizeLeftImageView
}
