/*
 * Binds one Mission to each row of a QuickAdapter list: an avatar image, the nickname, the
 * platform id, the coin amount followed by the gold-coin suffix, and a platform icon chosen by
 * bind_type. A state badge is shown only when state is non-null. Its text and colours come from
 * state codes 1, 2 and 3.
 */
package tv.solrozo.modules.main.promotion

import android.graphics.Color
import android.view.View
import tv.solrozo.base.adapter.QuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.components.utils.loadImage
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionItemBountyMissionBinding

class BountyMissionAdapter :
    QuickAdapter<Mission, MainPromotionItemBountyMissionBinding>(R.layout.main_promotion_item_bounty_mission) {
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<MainPromotionItemBountyMissionBinding>,
        position: Int,
        item: Mission?,
    ) {
        // A null item binds nothing, so the recycled row keeps whatever it showed before.
        item ?: return
        val binding = holder.binding

        binding.ivAvatar.loadImage(item.avatar_url)

        binding.tvName.text = item.nickname
        binding.tvSub.text = item.platform_id
        binding.tvAmount.text = "+${item.coin_amount}金币"
        binding.btnState.visibility = if (item.state != null) View.VISIBLE else View.GONE

        binding.ivSub.setImageResource(Platform.getIconRes(item.bind_type))

        // Codes 1, 2 and 3 mean in progress, terminated and completed. Any other non-null code
        // leaves the badge visible with the text and colours of the row's previous binding.
        when (item.state) {
            1 -> {
                binding.btnState.text = "进行中"
                binding.btnState.titleColor = Color.parseColor("#FF6B6B")
                // In an eight-digit colour the first pair is alpha, so 0x33 here tints the badge
                // background at about 20% opacity of the text colour.
                binding.btnState.backgroundDrawableColor = Color.parseColor("#33ff6b6b")
            }

            2 -> {
                binding.btnState.text = "已终止"
                binding.btnState.titleColor = Color.parseColor("#000000")
                binding.btnState.backgroundDrawableColor = Color.parseColor("#33FFFFFF")
            }

            3 -> {
                binding.btnState.text = "已完成"
                binding.btnState.titleColor = Color.parseColor("#00B578")
                binding.btnState.backgroundDrawableColor = Color.parseColor("#3300B578")
            }
        }
    }
}
