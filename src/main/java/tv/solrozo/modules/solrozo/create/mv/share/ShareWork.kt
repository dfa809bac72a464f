/*
 * Shares a finished render to the target picked by ShareScene. It needs renderWorkData, saves the
 * work, returns silently when there is no account or selected index, and sets rendering before
 * dispatching. The two WeChat scenes cache the work and call the WeChat share. DouYin copies the
 * file to the album and shows a dialog. Kuaishou copies the file to the album and passes the
 * resulting Uri to the Kwai share. Share errors go to presenter.handleError.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import tv.solrozo.base.BusinessException
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.social.ShareUtils
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.components.ui.video.player.ShareScene
import tv.solrozo.components.work.WorkManager
import tv.solrozo.libraries.ui.dialog.AlertDialog

@Throws(Throwable::class)
internal suspend fun shareWork(
    presenter: ShareGalleryPresenter,
    shareScene: ShareScene
) {
    // Throws BusinessException before anything is saved when there is no render result yet, so
    // callers must handle it.
    val renderWorkData = presenter.viewModel.renderWorkData ?: throw BusinessException("还没生成完")
    presenter.saveWorkIfNecessary()

    // Returning here or at the next line leaves rendering unchanged, because it is set only after
    // both checks pass.
    val account = AccountManager.account ?: return
    val accountId = account.id
    val authorId = presenter.viewModel.selectedIndex ?: return
    presenter.viewModel.rendering = true

    // The work counts as original when the user config has no recordings, and this flag is passed
    // to both WeChat shares.
    val isOrigin = presenter.previewUtils.userConfig
        .recordings
        .isEmpty()

    when (shareScene) {
        ShareScene.Session -> {
            WorkManager.cacheFromUri(renderWorkData.uri, renderWorkData.url)

            ShareUtils.shareWorkToWeixin(
                accountId,
                authorId,
                WXShareScene.Session,
                true,
                isOrigin,
                {
                    if (it != null) {
                        presenter.handleError(it)
                    }
                }
            )
        }

        ShareScene.Timeline -> {
            WorkManager.cacheFromUri(renderWorkData.uri, renderWorkData.url)

            ShareUtils.shareWorkToWeixin(
                accountId,
                authorId,
                WXShareScene.Timeline,
                true,
                isOrigin,
                {
                    if (it != null) {
                        presenter.handleError(it)
                    }
                }
            )
        }

        ShareScene.DouYin -> {
            val workFile = WorkManager
                .downloadOrCopy(renderWorkData.uri, renderWorkData.url)

            val title = presenter.previewUtils.title

            WorkManager.copyToAlbum(presenter.context, workFile, title)

            val builder = AlertDialog.Builder(presenter.activity)

            builder.setTitle("提示")
            builder.setContent("作品已经下载到相册，请去相册分享作品")
            builder.setOkText("确定")
            // With null cancel text and handler, only the OK button is wired, and OK dismisses the
            // dialog and increments messageEvent.
            builder.setCancelText(null)
            builder.setOnOkClick {
                it.dismiss()
                presenter.viewModel.messageEvent.increment()
            }
            builder.setOnCancelClick(null)

            builder.build().show()
        }

        ShareScene.Kuaishou -> {
            val workFile = WorkManager
                .downloadOrCopy(renderWorkData.uri, renderWorkData.url)

            val title = presenter.previewUtils.title

            val workUri = WorkManager.copyToAlbum(presenter.context, workFile, title)
            // If copyToAlbum returns null, the function returns without sharing and without
            // reporting an error.
            ShareUtils.shareWorkToKwai(presenter.activity, authorId, workUri ?: return) {
                if (it != null) {
                    presenter.handleError(it)
                }
            }
        }

        else -> Unit
    }
}
