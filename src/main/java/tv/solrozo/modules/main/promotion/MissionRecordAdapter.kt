/*
 * Binds each Mission into a record row: avatar, nickname, coin amount, creation date, and a
 * platform icon taken from Platform by bind_type. Then it styles the row by join_state: states 6
 * and 7 show a labelled state badge with a grayed amount and gray coin icon, and every other state
 * hides the badge and uses the normal amount color and coin. Since rows are recycled, each branch
 * sets the badge visibility, the amount color and the coin icon, so no earlier row's styling leaks
 * through.
 */
package tv.solrozo.modules.main.promotion

import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.view.View
import tv.solrozo.base.adapter.QuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.components.utils.loadImage
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionItemMissionRecordBinding

class MissionRecordAdapter : QuickAdapter<Mission, MainPromotionItemMissionRecordBinding>(R.layout.main_promotion_item_mission_record) {

    /**
     * Formats as year, month and day joined by dots; one instance is shared by all rows.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd")

    override fun onBindViewHolder(holder: QuickViewBindingHolder<MainPromotionItemMissionRecordBinding>, position: Int, item: Mission?) {
        // A null item leaves the holder showing whatever it was last bound to.
        if (item == null) {
            return
        }
        holder.binding.apply {
            ivAvatar.loadImage(item.avatar_url)
            tvName.text = item.nickname
            tvAmount.text = item.coin_amount.toString()
            tvTime.text = dateFormat.format(item.create_time)
            ivPlatform.setImageResource(Platform.getIconRes(item.bind_type))

            // Only 6 and 7 get a badge; the two share the gray amount and coin and differ only in
            // label and badge colors.
            when (item.join_state) {
                6 -> {
                    btnState.visibility = View.VISIBLE
                    btnState.text = "被投诉"
                    btnState.titleColor = Color.parseColor("#FF6B6B")
                    btnState.backgroundDrawableColor = Color.parseColor("#33ff6b6b")
                    tvAmount.setTextColor(Color.parseColor("#9F9F9F"))
                    ivCoin.setImageResource(R.drawable.promotion_star_coin_gray)
                }
                7 -> {
                    btnState.visibility = View.VISIBLE
                    btnState.text = "已退款"
                    btnState.titleColor = Color.parseColor("#80FFFFFF")
                    btnState.backgroundDrawableColor = Color.parseColor("#1AFFFFFF")
                    tvAmount.setTextColor(Color.parseColor("#9F9F9F"))
                    ivCoin.setImageResource(R.drawable.promotion_star_coin_gray)
                }
                else -> {
                    btnState.visibility = View.GONE
                    tvAmount.setTextColor(Color.parseColor("#FFE14C"))
                    ivCoin.setImageResource(R.drawable.promotion_star_coin)
                }
            }
        }
    }
}
