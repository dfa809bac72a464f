/*
 * Finishes publishing a render. It requires renderWorkData, saves and caches the work, and records
 * a publish event in night mode. It then either runs the callback or signals the UI through one of
 * two view model events.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.work.WorkManager
import tv.solrozo.modules.solrozo.SolrozoModule

@Throws(Throwable::class)
internal suspend fun submitWork(presenter: ShareGalleryPresenter, callback: (() -> Unit)?) {
    val renderWorkData = presenter.viewModel.renderWorkData ?: throw BusinessException("还没生成完")
    presenter.saveWorkIfNecessary()

    WorkManager.cacheFromUri(renderWorkData.uri, renderWorkData.url)

    if (BaseApplication.instance.isNightMode()) {
        // The !! throws if mvDraftScopedData is null, but only when night mode is on.
        StatUtils.trackEvent(
            "gallery_publish",
            mapOf(
                "isOrigin" to if (presenter.viewModel.mvDraftScopedData!!.draft.userConfig.recordings.isEmpty()) "Yes" else "No"
            )
        )
    }

    // Without a callback, VIP or SVIP accounts, or a set doNotShowCreateFinishTips, get
    // messageEvent. Every other case, including a null account, gets navigationEvent.
    if (callback == null) {
        val account = AccountManager.accountData

        if (account?.isVip == true
            || account?.isSvip == true
            || SolrozoModule.settings.doNotShowCreateFinishTips) {
            presenter.viewModel.messageEvent.increment()
        } else {
            presenter.viewModel.navigationEvent.increment()
        }
    } else {
        callback()
    }
}
