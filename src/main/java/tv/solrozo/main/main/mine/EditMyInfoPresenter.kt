/*
 * Holds pending profile edits and sends them to the server. Edits live in scoped data looked up
 * under EditMyInfoFragment's scope id, so any code using that scope sees the same values. The
 * getters fall back to account data while a field is unedited. editUserInfo runs in the view
 * model's coroutine scope: it optionally processes and uploads the avatar, sends the request,
 * updates the local account and then reports the result through the callback.
 */
package tv.solrozo.main.main.mine

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.base.component.FileUploadItem
import tv.solrozo.main.base.component.UploadManager
import tv.solrozo.main.base.component.UrlManager
import tv.solrozo.main.io.BitmapUtils
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.MediaManager
import tv.solrozo.network.NetworkManager
import tv.solrozo.utils.MD5Utils

class EditMyInfoPresenter : BasePresenter<NoneArguments, EditMyInfoViewModel>() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This must run before userName, sex or editUserInfo read editMyInfoScopedData.
		viewModel.editMyInfoScopedData = scopedDataStoreManager.getScopedData(scopeId(EditMyInfoFragment::class.java), EditMyInfoScopedData::class.java)
	}

	val userName: String?
		get() = viewModel.editMyInfoScopedData.userName ?: viewModel.accountData.user_name

	var sex: Int
		get() = viewModel.editMyInfoScopedData.sex ?: viewModel.accountData.sex
		set(value) {
			// Only the scoped copy changes. The account keeps the old value until editUserInfo
			// succeeds.
			viewModel.editMyInfoScopedData.sex = value
		}

	fun editUserInfo(callback: (Throwable?)->Unit) {
		viewModel.viewModelScope.launch {
			try {
				showLoadingView()
				var icon: String? = null
				viewModel.userIcon?.let {
					// The picked image is exported to a temp file, resized with limit 256, and
					// re-saved over the same file as JPEG at quality 90. The MD5 of the result
					// names the remote path, so identical images map to the same path.
					val file = FileManager.randomTempFile
					MediaManager.exportSuspend(requireContext(), it.uri, file)
					val bitmap = BitmapUtils.loadResizedPhoto(file.absolutePath, 256)
					BitmapUtils.saveBitmapSuspend(bitmap, file, 90, Bitmap.CompressFormat.JPEG)
					val md5 = MD5Utils.getMD5StringSuspend(file)
					icon = FileManager.getPath(ConfigManager.config.path.user_images, md5, "jpg")
					UploadManager.upload(FileUploadItem(icon!!, file.absolutePath))
				}
				// Fields left unedited are null here.
				val request = EditUserInfoRequest(
					userName = viewModel.editMyInfoScopedData.userName,
					icon = icon,
					sex = viewModel.editMyInfoScopedData.sex
				)
				NetworkManager.sendAndAwait(request, EmptyModel::class)
				// The local account is updated only if the request returned without throwing. The
				// avatar path is stored as its CDN URL.
				AccountManager.updateAccountData(
					user_name = viewModel.editMyInfoScopedData.userName,
					user_image = icon?.let { UrlManager.getCDNUrl(it) },
					sex = viewModel.editMyInfoScopedData.sex
				)
				callback(null)
			} catch (e: Throwable) {
				// Any failure, including from export or upload, ends here before the request is
				// sent, and leaves the account data untouched.
				callback(e)
			} finally {
				// Runs on both success and failure, so the loading view never stays up.
				hideLoadingView()
			}
		}
	}
}
