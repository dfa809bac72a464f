/*
 * Binds a mission into a row of the normal mission list: author avatar and name, platform id with
 * its icon, the coin reward and a state badge. The badge uses the same state-to-label and color
 * mapping as MyPostAdapter. States 1, 2 and 3 each set the text, the title color and a background
 * whose 0x33 alpha keeps it translucent.
 */
package tv.solrozo.modules.main.promotion

import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import tv.solrozo.base.adapter.QuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.components.utils.loadImage
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionItemNormalMissionBinding

/**
 * 普通任务适配器
 */
class NormalMissionAdapter: QuickAdapter<Mission, MainPromotionItemNormalMissionBinding>(R.layout.main_promotion_item_normal_mission) {

    override fun onBindViewHolder(holder: QuickViewBindingHolder<MainPromotionItemNormalMissionBinding>, position: Int, item: Mission?) {
        // A null item returns early and leaves whatever the recycled view last showed.
        val mission = item ?: return
        val binding = holder.binding
        // ui
        binding.ivAvatar.loadImage(mission.avatar_url)
        binding.tvName.text = mission.nickname
        binding.tvSub.text = mission.platform_id
        binding.ivSub.setImageResource(Platform.getIconRes(mission.bind_type))
        // The reward is shown as a plus sign, the coin amount, then the coin label.
        binding.tvAmount.text = "+${mission.coin_amount}金币"
        // state
        binding.btnState.isVisible = mission.state != null
        when(mission.state) {
            // 进行中
            1 -> {
                binding.btnState.text = "进行中"
                binding.btnState.titleColor = "#FF6B6B".toColorInt()
                binding.btnState.backgroundDrawableColor = "#33ff6b6b".toColorInt()
            }
            // 已终止
            2 -> {
                binding.btnState.text = "已终止"
                binding.btnState.titleColor = "#000000".toColorInt()
                binding.btnState.backgroundDrawableColor = "#33FFFFFF".toColorInt()
            }
            // 已完成
            3 -> {
                binding.btnState.text = "已完成"
                binding.btnState.titleColor = "#00B578".toColorInt()
                binding.btnState.backgroundDrawableColor = "#3300B578".toColorInt()
            }
        }
    }

}
