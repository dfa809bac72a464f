/*
 * Binds one of the user's posted missions into a row. The row shows author details, a platform
 * icon, a completion count with its finished part highlighted, a percentage progress bar, a
 * colored state badge and the creation time. Every value comes from the Mission item, and a null
 * item leaves the recycled view unchanged.
 */
package tv.solrozo.modules.main.promotion

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import tv.solrozo.base.adapter.QuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.base.utils.TimeUtils
import tv.solrozo.components.utils.loadImage
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionItemPostBinding

class MyPostAdapter : QuickAdapter<Mission, MainPromotionItemPostBinding>(R.layout.main_promotion_item_post) {

    override fun onBindViewHolder(holder: QuickViewBindingHolder<MainPromotionItemPostBinding>, position: Int, item: Mission?) {
        val item = item ?: return
        val binding = holder.binding
        // 头像
        binding.ivAvatar.loadImage(item.avatar_url)
        // 用户名
        binding.tvUserName.text = item.nickname
        // 账号ID
        binding.tvAccountId.text = item.platform_id
        // 平台图标
        binding.ivPlatform.setImageResource(Platform.getIconRes(item.bind_type))
        // 进度文案
        val progressString = buildString {
            append(item.task_finish_amount)
            append("/")
            append(item.task_amount)
        }
        val spannableString = SpannableString(progressString)
        // 设置前半部分字体颜色
        val splitIndex = item.task_finish_amount.toString().length
        val color = "#FF6B6B".toColorInt()
        spannableString.setSpan(ForegroundColorSpan(color), 0, splitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvProgress.text = spannableString
        // 进度条
        binding.mainProgressbar.progress = ((item.task_finish_amount * 100.0) / item.task_amount).toInt()
        // 进度条透明度
        binding.mainProgressbar.progressDrawable.alpha = if (item.state != 2) 0xFF else 0x33
        // 状态
        binding.btnState.isVisible = item.state != null
        when (item.state) {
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
        // 创建时间
        binding.tvTime.text = TimeUtils.formatTime(item.create_time)
    }
}
