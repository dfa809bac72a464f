/*
 * Completes submission of a rendered work. Render data must exist. The work is saved and cached,
 * then the given callback is run in place of any event. Without a callback, the code chooses
 * between navigation and the finish-tips message based on the account's VIP status and a settings
 * flag.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.BusinessException
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.work.WorkManager
import tv.solrozo.modules.solrozo.SolrozoModule

internal suspend fun ShareActivityPresenter.submitWork(callback: (() -> Unit)?) {
    val workData = viewModel.renderWorkData
            ?: throw BusinessException("还没生成完")

    saveWorkIfNecessary()

    WorkManager.cacheFromUri(workData.uri, workData.url)

    if (null != callback) {
        callback.invoke()
        return
    }

    // Missing account data is treated as not VIP.
    val isVip = AccountManager.accountData?.isVip ?: false

    // VIP users always skip the tips and navigate directly.
    if (isVip) {
        viewModel.navigationEvent.increment()
        return
    }

    val isSuperVip = AccountManager.accountData?.isSvip ?: false
    // The gift-activity flag is only consulted for users without a super VIP
    if (!isSuperVip && !SolrozoModule.settings.doNotShowCreateFinishTips) {
        viewModel.messageEvent.increment()
    } else {
        viewModel.navigationEvent.increment()
    }
}
