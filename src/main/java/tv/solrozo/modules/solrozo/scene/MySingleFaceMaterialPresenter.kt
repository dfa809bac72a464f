/*
 * Runs this screen's network work behind a loading indicator, reading the material from the view
 * model. One path downloads the HD video to a temp file and inserts it into the device album. The
 * other deletes the material on the server and then posts MaterialDeleteEvent so other screens can
 * react.
 */
package tv.solrozo.modules.solrozo.scene

import android.net.Uri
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

class MySingleFaceMaterialPresenter : BasePresenter<MySingleFaceMaterialArguments, MySingleFaceMaterialViewModel>() {

	companion object {
		private fun showMessage(presenter: MySingleFaceMaterialPresenter, s: String) {
			presenter.showToast(s)
		}
	}

	/**
	 * Steps run in order: download, album insert, media scan notice, toast, callback. If a step
	 * throws, the later steps do not run and the callback is never called. The album name is the
	 * video name, a random UUID and the extension, so "clip" with ext "mov" gives
	 * "clip<uuid>.mov".
	 */
	fun downloadToAlbum(function: (AlbumWorkData) -> Unit) {
		launchWithLoading() {
			val videoUrl = viewModel.data.material.video.hdCdnUrl
			// The extension is taken from the URL's path. ".../a.mov" gives "mov", while a last
			// path segment with no dot gives "" and falls back to "mp4".
			val videoExt = ComponentsFileManager.urlPathExtension(videoUrl).trim().ifEmpty { "mp4" }
			val videoFile = FileManager.newTempFileWithExt(videoExt)
			NetworkManager.downloadFile(videoUrl, videoFile)
			val fileName = "${viewModel.data.material.video.name}${UUID.randomUUID()}.${videoFile.extension}"
			val fileUri: Uri = MediaManager.insertVideoToAlbumSuspend(context, videoFile, fileName)
			MediaManager.notifyMediaUpdated(BaseApplication.instance, fileUri)
			showMessage(this, "已保存到相册")
			function(AlbumWorkData(videoFile, fileUri))
		}
	}

	/**
	 * The event is posted and the toast shown only after the delete request returns without
	 * throwing.
	 */
	fun delete() {
		launchWithLoading {
			NetworkManager.sendSuspend(DeleteMaterialRequest(viewModel.data.material.id), EmptyModel::class)
			EventBus.getDefault().post(MaterialDeleteEvent(viewModel.data.material.id))
			showMessage(this, "删除成功")
		}
	}

}
