/*
 * Adapter for a RecyclerView that shows the coupon list from a QueryCoinWithdrawCouponResponse,
 * sizing each card from the itemWidth passed in at construction. Item count and binding both read
 * couponResponse.couponList, so after replacing couponResponse the adapter must be told to
 * refresh. Selection highlight and clicks both go through the delegate: binding asks it whether a
 * position counts as selected, and a tap hands the position back to it. The fragment reference is
 * stored but not read by the adapter itself.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.setSize
import tv.solrozo.modules.main.databinding.MainMineMyCoinCouponItemBinding

/**
 * couponResponse is mutable and may be null; a null response or list yields zero items.
 */
class MyCoinCouponAdapter constructor(val fragment: MyCoinFragment,
                                      private val itemWidth: Int,
                                      var couponResponse: QueryCoinWithdrawCouponResponse?,
                                      private val delegate: MyCoinCouponAdapterDelegate) :
    RecyclerView.Adapter<MyCoinCouponViewHolder>() {

    private fun onCouponClick(adapter: MyCoinCouponAdapter, pos: Int, @Suppress("UNUSED_PARAMETER") view: View) {
        delegate.onItemClick(adapter, pos)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyCoinCouponViewHolder, pos: Int) {
        // Positions past the end of the list, or a missing list, leave the holder unbound instead
        // of throwing.
        val couponModel = couponResponse?.couponList?.getOrNull(pos) ?: return
        // The card keeps a 166:73 width-to-height ratio using integer division, e.g. itemWidth 300
        // gives height 21900 / 166 = 131.
        holder.couponContainer.setSize(itemWidth, itemWidth * 73 / 166)
        val layoutParams = holder.countTextView.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // The count label starts a third of the card width in, e.g. 300 * 0.33 = 99 px,
            // applied only when the parent is a ConstraintLayout.
            layoutParams.marginStart = (itemWidth * 0.33).toInt()
            holder.countTextView.layoutParams = layoutParams
        }
        // The delegate's answer for this position sets both the item's selected state and the
        // count text color, so recycled views are reset each bind.
        if (delegate.onItemLongClick(this, pos)) {
            holder.itemView.isSelected = true
            holder.countTextView.setTextColor(Color.parseColor("#FF9211"))
        } else {
            holder.itemView.isSelected = false
            holder.countTextView.setTextColor(Color.parseColor("#333333"))
        }

        holder.countTextView.text = "${couponModel.value} 金币"

        // The badge shows a first-withdraw label before any count; a count is shown only above
        // one, otherwise the badge and its icon are hidden.
        if (couponModel.isFirstWithdraw) {
            holder.sizeTextView.visibility = View.VISIBLE
            holder.sizeLeftImageView.visibility = View.VISIBLE
            holder.sizeTextView.text = "首次提现"
        } else if (couponModel.couponNum > 1) {
            holder.sizeTextView.visibility = View.VISIBLE
            holder.sizeLeftImageView.visibility = View.VISIBLE
            holder.sizeTextView.text = "${couponModel.couponNum}张"
        } else {
            holder.sizeTextView.visibility = View.GONE
            holder.sizeLeftImageView.visibility = View.GONE
        }

        // The position is captured at bind time and forwarded to delegate.onItemClick.
        holder.itemView.setOnClickListener { view ->
            onCouponClick(this, pos, view)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCoinCouponViewHolder {
        val binding = MainMineMyCoinCouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MyCoinCouponViewHolder(binding)
    }

    override fun getItemCount(): Int = couponResponse?.couponList?.size ?: 0

}
