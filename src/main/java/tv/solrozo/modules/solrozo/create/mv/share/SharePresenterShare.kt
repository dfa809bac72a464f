/*
 * Shares the rendered work to the chosen scene after saving it when needed. It throws
 * BusinessException if renderWorkData is not ready yet, and returns silently when there is no
 * account or draft id. The WeChat scenes cache the work and hand the draft to ShareUtils. DouYin
 * and Kuaishou first download or copy the file and copy it into the system album; DouYin then
 * shows a dialog, while Kuaishou passes the album path to the Kwai share. Errors reported by the
 * share callbacks go to handleError.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.BusinessException
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.social.ShareUtils
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.components.ui.video.player.ShareScene
import tv.solrozo.components.work.WorkManager
import tv.solrozo.libraries.ui.dialog.AlertDialog

/**
 * 分享
 */
suspend fun SharePresenter.shareToScene(shareScene: ShareScene) {

    // 生成好的数据
    val renderWorkData = viewModel.renderWorkData ?: throw BusinessException("还没生成完")

    saveWorkIfNecessary()

    val account = AccountManager.account ?: return

    val accountId = account.id

    val draftId = viewModel.draftId ?: return

    // Set before dispatching on the scene; this function never resets it.
    viewModel.uploading = true

    when (shareScene) {

        ShareScene.Session -> {

            // 缓存到全局
            WorkManager.cacheFromUri(renderWorkData.uri, renderWorkData.url)

            ShareUtils.shareWorkToWeixin(accountId, draftId, WXShareScene.Session) {

                it?.let { e -> handleError(e) }

            }

        }

        ShareScene.Timeline -> {

            // 缓存到全局
            WorkManager.cacheFromUri(renderWorkData.uri, renderWorkData.url)

            ShareUtils.shareWorkToWeixin(accountId, draftId, WXShareScene.Timeline) {

                it?.let { e -> handleError(e) }

            }

        }

        // 先下载到本地、再复制到系统相册，然后提示用户从相册中分享
        ShareScene.DouYin -> {

            // 下载到本地
            val workPath = WorkManager.downloadOrCopy(renderWorkData.uri, renderWorkData.url)

            // 复制到系统相册
            WorkManager.copyToAlbum(context, workPath, previewUtils.title)

            AlertDialog.Builder(activity).apply {

                setTitle("提示")
                setContent("作品已经下载到相册，请去相册分享作品")
                setOkText("确定")
                setCancelText(null)
                setOnOkClick {

                    it.dismiss()
                    // Closing the dialog fires messageEvent, the same event submitWork fires for
                    // VIP users.
                    viewModel.messageEvent.increment()

                }

                setOnCancelClick(null)

            }.build().show()

        }

        ShareScene.Kuaishou -> {

            // 下载到本地
            val workPath = WorkManager.downloadOrCopy(renderWorkData.uri, renderWorkData.url)

            // 复制到系统相册
            val pathString = WorkManager.copyToAlbum(context, workPath, previewUtils.title)

            // If copyToAlbum returns null, the function returns before starting the Kwai share.
            ShareUtils.shareWorkToKwai(activity, draftId, pathString ?: return) {

                it?.let { e -> handleError(e) }

            }

        }

        else -> {}

    }

}
