/*
 * Opens Unity scenes by sending an async action with a JSON UnityParam to the "unity" module's
 * /open page. If that module is absent, each call returns without routing anything.
 */
package tv.solrozo.modules.ktv.components

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.ouchPack
import tv.solrozo.base.screen.ActionRouter

object UnityUtils {

    fun openFaceScene() {
        // The response is only unpacked as an EmptyModel, and nothing from it is used.
        ActionRouter.instance.runAsyncAction(BaseApplication.instance.getModule("unity")?.buildPagePath("/open") ?: return, UnityParam("Face").toJsonString(), false, false, false) { response ->
            response?.ouchPack<EmptyModel>()
        }
    }

    fun openKaraokeScene(roomInfo: UnityRoomInfoData) {
        // 取消下载
        AssetsPackageDownloadManager.cancelDownload()
        ActionRouter.instance.runAsyncAction(BaseApplication.instance.getModule("unity")?.buildPagePath("/open") ?: return, UnityParam("Karaoke", roomInfo).toJsonString(), false, false, false) { response ->
            response?.ouchPack<EmptyModel>()
        }
    }
}
