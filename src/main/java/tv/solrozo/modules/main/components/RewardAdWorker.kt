/*
 * Fetches the user's remaining reward-ad allowance. If any is left, it plays a reward ad through
 * RewardADManager in the configured provider order and then shows a finish dialog; otherwise it
 * shows an alert. runModel only launches this work on a new main-thread coroutine and returns at
 * once, so callers get neither the outcome nor any error. The finish dialog's confirm action calls
 * runModel again, so each confirm starts a fresh fetch-and-show cycle.
 */
package tv.solrozo.modules.main.components

import com.lxj.xpopup.XPopup
import kotlin.reflect.KClass
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.ad.RewardADManager
import tv.solrozo.components.ad.RewardFinishDialog
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.libraries.ui.dialog.AlertDialog

class RewardAdWorker : ModelWorker<EmptyModel, EmptyModel>() {

    fun allowGuest(): Boolean = false

    fun needLogin(): Boolean = true

    fun isEnabled(): Boolean = true

    fun needConfirm(): Boolean = false

    override fun isRetryable(): Boolean = true

    override fun isCacheable(): Boolean = true

    override fun isForeground(): Boolean = true

    override fun isExclusive(): Boolean = false

    override fun getModelClass(): KClass<EmptyModel> {
        return EmptyModel::class
    }

    override fun runModel(param: EmptyModel): EmptyModel {
        val scope = MainScope()

        scope.launch {
            try {
                val rewordAdInfo = NetworkManager.sendRequest(
                    request = RewordAdInfoRequest(),
                    responseType = RewordAdInfo::class
                ).data
                // Only a positive residue_amount leads to an ad; zero or a negative value shows
                // the alert.
                if (rewordAdInfo.residue_amount > 0) {
                    // The four-name default order is passed along with the incentive_ad key and
                    // sets which ad providers are tried, in order.
                    val config = ConfigManager.getConfigArray(
                        key = "incentive_ad",
                        defaultValue = arrayOf("zjad", "lingye", "youtui", "beizi")
                    )
                    RewardADManager.showRewardAdInOrder(
                        order = config,
                        onFinished = { adShown ->
                            if (adShown) {
                                // The dialog shows the allowance after this ad, clamped at zero: 3
                                // becomes 2, and 1 or 0 becomes 0. If no ad was shown, nothing is
                                // displayed.
                                showRewardFinish(
                                    residueAmount = (rewordAdInfo.residue_amount - 1).coerceAtLeast(0),
                                    flowerAmount = rewordAdInfo.reward_flower_amount
                                )
                            }
                        }
                    )
                } else {
                    showLimitAlert()
                }
                // Tracking runs after either branch, but it is skipped when the info request
                // throws.
                StatUtils.trackEvent("incentive_ad_click")
            } catch (e: Throwable) {
                // Failures are silently ignored.
            }
        }
        // This returns before the launched coroutine has done anything.
        return EmptyModel()
    }

    /**
     * Without a root activity no alert appears.
     */
    private fun showLimitAlert() {
        PageNavigator.getRootActivity()?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            builder.title = "温馨提示"
            builder.content = "今日观看广告奖励已达上限"
            builder.okText = "确定"
            builder.onOkClick = { dialog ->
                dialog.dismiss()
            }
            // The dialog can only be closed with its OK button.
            builder.canceledOnTouchOutside = false
            builder.build().show()
        }
    }

    private fun showRewardFinish(
        residueAmount: Int,
        flowerAmount: Int
    ) {
        // Without a root activity the finish dialog is silently skipped.
        val activity = PageNavigator.getRootActivity() ?: return
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                RewardFinishDialog(
                    context = activity,
                    amount = residueAmount,
                    flowerAmount = flowerAmount,
                    onSure = { runModel(EmptyModel()) }
                )
            )
            .show()
    }
}
