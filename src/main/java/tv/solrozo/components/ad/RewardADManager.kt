/*
 * Chains reward ad channels, keyed by getName, into one show request with fallback: each onFailed
 * tries the next channel, and onClose ends the chain.
 */
package tv.solrozo.components.ad

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.utils.ToastUtils

object RewardADManager {
    private val adManagers = mapOf<String, RewardADManagerImpl>(
        YoutuiAdManager.getName() to YoutuiAdManager,
        LYADManager.getName() to LYADManager,
        BeiziADManager.getName() to BeiziADManager,
        GainADManager.getName() to GainADManager,
        ZJADManager.getName() to ZJADManager,
    )

    fun preloadRewardAds() {
        BaseApplication.instance.threadPoolExecutor.execute {
            preloadAllRewardAds()
        }
    }

    private fun preloadAllRewardAds() {
        adManagers.values.forEach { it.loadRewardAd() }
    }

    // Tries the channels in the given order, moving on to the next one whenever a channel fails
    fun showRewardAdInOrder(order: Array<String>, offset: Int = 0, onFinished: (rewarded: Boolean) -> Unit) {
        // rewarded is one shared field, reset on every attempt, including each fallback.
        rewarded = false
        // Unknown names are dropped before indexing. With order ["x", "lingye"] and no manager
        // named x, offset 0 is LYADManager, and its failure gives offset 1, which is null, so the
        // chain ends with false.
        val channel = order.mapNotNull { adManagers[it] }.getOrNull(offset)
        if (channel == null) {
            ToastUtils.showToast(BaseApplication.instance, "暂无可用广告，请稍后再试")
            onFinished(rewarded)
            return
        }
        channel.showRewardAd(
            object : RewardADListener {
                override fun onClose() {
                    onFinished(rewarded)
                }

                override fun onFailed() {
                    showRewardAdInOrder(order, offset + 1, onFinished)
                }

                override fun onReward() {
                    rewarded = true
                }
            })
    }

    private var rewarded = false
}
