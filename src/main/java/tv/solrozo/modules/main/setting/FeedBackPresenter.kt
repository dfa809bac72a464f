/*
 * Saves the configured QR image to the system album: saveQrCode downloads the wechat_QR URL into a
 * new temp jpg, inserts that file into the album, passes the returned uri to notifyMediaUpdated,
 * then shows a toast, all inside launchWithLoading.
 */
package tv.solrozo.modules.main.setting

import java.util.UUID
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.media.MediaManager
import tv.solrozo.modules.main.MainModule

class FeedBackPresenter : BasePresenter<NoneArguments, FeedBackViewModel>() {

    /**
     * 保存二维码图片
     */
    fun saveQrCode() {
        launchWithLoading {
            //下载二维码
            val tempFile = FileManager.instance.newTempFileWithExt("jpg")
            val url = MainModule.config.wechat_QR
            // Runs before the album insert, which reads tempFile.
            NetworkManager.instance.downloadFile(url, tempFile)

            //保存图片到系统相册
            val displayName = "星云企业微信-${UUID.randomUUID()}.jpg"
            val uri = MediaManager.instance.insertPhotoToAlbumSuspend(context, tempFile, displayName)
            MediaManager.instance.notifyMediaUpdated(context, uri)

            //提示结果
            showToast("已保存到系统相册")
        }
    }
}
