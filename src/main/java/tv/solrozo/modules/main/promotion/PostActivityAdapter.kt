/*
 * Binds each MissionUser row with its avatar, nickname, screenshot and a status badge. The badge
 * is shown only for state 6 or 7, each with its own text and colours; any other state hides it.
 * Rows are recycled, so every branch sets the badge's visibility to keep a reused row from showing
 * an old badge.
 */
package tv.solrozo.modules.main.promotion

import android.graphics.Color
import android.view.View
import tv.solrozo.base.adapter.QuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.components.utils.loadImage
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionItemPostActivityBinding

/**
 * 发文活动用户列表Adapter
 */
class PostActivityAdapter :
    QuickAdapter<MissionUser, MainPromotionItemPostActivityBinding>(R.layout.main_promotion_item_post_activity) {

    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<MainPromotionItemPostActivityBinding>,
        position: Int,
        item: MissionUser?
    ) {
        // A null item leaves the holder showing whatever it was last bound to.
        if (item == null) return
        holder.binding.apply {
            // 头像
            ivAvatar.loadImage(item.avatar_url)

            // 昵称
            tvUserName.text = item.nickname

            // 截图
            ivCapture.loadImage(item.screenshot_url)

            // 根据状态显示
            when (item.state) {
                6 -> {
                    // 被投诉
                    btnState.visibility = View.VISIBLE
                    btnState.text = "被投诉"
                    btnState.titleColor = Color.parseColor("#FF6B6B")
                    // The ARGB alpha of 0x33 gives the same red as the text at about 20% opacity.
                    btnState.backgroundDrawableColor = Color.parseColor("#33ff6b6b")
                }

                7 -> {
                    // 已退款
                    btnState.visibility = View.VISIBLE
                    btnState.text = "已退款"
                    btnState.titleColor = Color.parseColor("#80FFFFFF")
                    // White text at 0x80 alpha (about half opacity) on a white background at 0x1A
                    // alpha.
                    btnState.backgroundDrawableColor = Color.parseColor("#1AFFFFFF")
                }

                else -> {
                    // GONE takes the badge out of the layout, not just out of sight.
                    btnState.visibility = View.GONE
                }
            }
        }
    }
}
