/*
 * Saves a material's HD video to the device album or deletes the material on the server, each
 * inside launchWithLoading. Saving downloads the video to a temp file, inserts it into the album
 * and hands the file and its URI to the callback. Deleting then posts a MaterialDeleteEvent
 * through EventBus.
 */
package tv.solrozo.modules.solrozo.scene

import java.util.UUID

import org.greenrobot.eventbus.EventBus

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.work.AlbumWorkData

class MySingleMaterialPresenter :
    BasePresenter<MySingleMaterialArguments, MySingleMaterialViewModel>() {

    fun downloadToAlbum(callback: (AlbumWorkData) -> Unit) {
        launchWithLoading {
            val url = viewModel.arguments.material.video.hdCdnUrl
            // Falls back to mp4 when the URL's path carries no extension
            val ext = ComponentsFileManager.urlPathExtension(url).trim().ifEmpty { "mp4" }
            val file = FileManager.newTempFileWithExt(ext)
            NetworkManager.download(url, file)
            // The random UUID keeps repeated saves of one video from sharing a name, and the
            // extension is taken from the temp file, so it matches ext.
            val name = "${viewModel.arguments.material.video.name}${UUID.randomUUID()}.${file.extension}"
            val uri = MediaManager.insertVideoToAlbumSuspend(context, file, name)
            MediaManager.notifyMediaUpdated(BaseApplication.instance, uri)
            showToast("已保存到相册")
            callback(AlbumWorkData(file, uri))
        }
    }

    fun delete() {
        launchWithLoading {
            val request = DeleteMaterialRequest(viewModel.arguments.material.id)
            NetworkManager.send(request, EmptyModel::class)
            // Posted only after send returns without throwing, so subscribers hear only of
            // deletions the server accepted.
            EventBus.getDefault().post(MaterialDeleteEvent(viewModel.arguments.material.id))
            showToast("删除成功")
        }
    }
}
