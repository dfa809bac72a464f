/*
 * Popup shown after a reward video with the remaining view count and the flower amount; its
 * confirm button either continues through onSure or just closes.
 */
package tv.solrozo.components.ad

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView

import tv.solrozo.components.R
import tv.solrozo.components.databinding.ComponentsRewardFinishDialogBinding

class RewardFinishDialog(
    context: Context,
    val amount: Int,
    val flowerAmount: Int,
    val onSure: () -> Unit,
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.components_reward_finish_dialog
    }

    override fun onShow() {
        super.onShow()

        val binding: ComponentsRewardFinishDialogBinding = ComponentsRewardFinishDialogBinding.bind(popupImplView)
        binding.tvReset.text = "还可继续观看${amount}次"
        binding.tvFlowerAmount.text = "x$flowerAmount"
        // With amount 0 the confirm button reads as finishing and only dismisses; with amount 2 it
        // reads as continuing and calls onSure after dismissing.
        if (amount > 0) {
            binding.btSure.text = "继续观看"
        } else {
            binding.btSure.text = "完成"
        }
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        binding.btSure.setOnClickListener {
            dismiss()
            if (amount > 0) {
                onSure.invoke()
            }
        }
    }
}
