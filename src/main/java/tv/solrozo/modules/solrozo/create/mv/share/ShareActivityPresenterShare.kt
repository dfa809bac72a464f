/*
 * Shares a finished work to the chosen scene. Render data must exist, or BusinessException is
 * thrown. The work is saved if needed. The WeChat scenes cache the work and share it directly.
 * DouYin and Kuaishou first download or copy the file into the album. Errors from the share
 * callbacks go to handleError, and any other scene does nothing.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.BusinessException
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.social.ShareUtils
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.components.ui.video.player.ShareScene
import tv.solrozo.components.work.WorkManager
import tv.solrozo.libraries.ui.dialog.AlertDialog

internal suspend fun ShareActivityPresenter.shareToScene(shareScene: ShareScene) {
    val workData = viewModel.renderWorkData
            ?: throw BusinessException("还没生成完")

    saveWorkIfNecessary()

    // These early returns happen after the save and before running is set, so a missing account or
    // progress ends quietly.
    val account = AccountManager.account ?: return
    val progress = viewModel.lastProgress ?: return

    // This is set for every scene that gets this far, including the no-op branch, and this
    // function never resets it.
    viewModel.running = true

    when (shareScene) {
        ShareScene.Session -> {
            WorkManager.cacheFromUri(workData.uri, workData.url)
            ShareUtils.shareWorkToWeixin(account.id, progress, WXShareScene.Session) { error ->
                if (null != error) handleError(error)
            }
        }

        ShareScene.Timeline -> {
            WorkManager.cacheFromUri(workData.uri, workData.url)
            ShareUtils.shareWorkToWeixin(account.id, progress, WXShareScene.Timeline) { error ->
                if (null != error) handleError(error)
            }
        }

        ShareScene.DouYin -> {
            val workFile = WorkManager.downloadOrCopy(workData.uri, workData.url)
            WorkManager.copyToAlbum(context, workFile, previewUtils.title)

            AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setContent("作品已经下载到相册，请去相册分享作品")
                    .setOkText("确定")
                    .setCancelText(null)
                    .setOnOkClick {
                        it.dismiss()
                        // Navigation only happens after the user confirms the album dialog.
                        viewModel.navigationEvent.increment()
                    }
                    .setOnCancelClick(null)
                    .build()
                    .show()
        }

        ShareScene.Kuaishou -> {
            val workFile = WorkManager.downloadOrCopy(workData.uri, workData.url)
            val newUri = WorkManager.copyToAlbum(context, workFile, previewUtils.title)
            // When copyToAlbum yields no URI, the function returns without sharing or reporting an
            // error.
            ShareUtils.shareWorkToKwai(activity, progress, newUri ?: return) { error ->
                if (null != error) handleError(error)
            }
        }

        else -> {}
    }
}
