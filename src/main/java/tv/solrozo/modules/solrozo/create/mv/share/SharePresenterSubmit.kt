/*
 * Submits the rendered work. It requires renderWorkData, saves the work when needed and caches it
 * locally. It then runs the given callback, or without one fires messageEvent for VIP or SVIP
 * users or when finish tips are turned off, and finishEvent otherwise.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.work.WorkManager
import tv.solrozo.modules.solrozo.SolrozoModule

/**
 * 提交作品
 */
suspend fun SharePresenter.submitWork(callback: (() -> Unit)?) {

    val renderWorkData = viewModel.renderWorkData ?: throw BusinessException("还没生成完")

    saveWorkIfNecessary()

    // 将渲染好的作品缓存到本地
    WorkManager.cacheFromUri(renderWorkData.uri, renderWorkData.url)

    // The publish event is tracked only in night mode.
    if (BaseApplication.instance.isNightMode) {

        // 上报发布统计
        StatUtils.trackEvent("gallery_publish")

    }

    if (callback != null) {

        callback.invoke()

    } else {

        val accountData = AccountManager.accountData

        if (accountData?.isVip == true || accountData?.isSvip == true || SolrozoModule.settings.doNotShowCreateFinishTips) {

            viewModel.messageEvent.increment()

        } else {

            viewModel.finishEvent.increment()

        }

    }

}
