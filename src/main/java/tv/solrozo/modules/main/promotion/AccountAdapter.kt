/*
 * Binds one ThirdAccount per row, filling in the avatar, nickname, platform icon chosen by the
 * account type, and the fan and new-fan counts; rows whose item is null are left as they are.
 */
package tv.solrozo.modules.main.promotion

import androidx.core.view.isVisible
import tv.solrozo.base.adapter.QuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.components.utils.loadImage
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionItemAccountBinding

class AccountAdapter :
    QuickAdapter<ThirdAccount, MainPromotionItemAccountBinding>(R.layout.main_promotion_item_account) {
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<MainPromotionItemAccountBinding>,
        position: Int,
        item: ThirdAccount?
    ) {
        if (item == null) {
            return
        }

        with(holder.binding) {
            ivAvatar.loadImage(item.avatar_url)
            tvAccountName.text = item.nickname
            ivPlatform.setImageResource(Platform.getIconRes(item.type))
            tvFan.text = item.fans_amount.toString()
            tvAddFan.text = item.new_fans_amount.toString()

            // An account counts as locked when app auth is set or mini auth is exactly true, with
            // null treated as false; locked rows show only the reconnect button, the others show
            // the create and get-fans buttons.
            val isLocked = item.is_app_auth || item.is_mini_auth == true
            btnToCreate.isVisible = !isLocked
            btnGetFan.isVisible = !isLocked
            btnReConnect.isVisible = isLocked
        }
    }
}
