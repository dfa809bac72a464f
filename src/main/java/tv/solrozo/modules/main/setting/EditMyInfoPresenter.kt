/*
 * Backs the profile-editing screen. It reads pending edits from scoped data shared with
 * EditMyInfoFragment and falls back to the stored account values when a field has not been edited.
 * It loads the area list for city selection. It then submits the changes by uploading any new
 * avatar and background image before sending the edit request, and updates the local account
 * afterwards. onCreate must run before userName, sex or editUserInfo are used, because they all
 * read editMyInfoScopedData, which is set there.
 */
package tv.solrozo.modules.main.setting

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.components.user.Sex
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.MD5Utils

class EditMyInfoPresenter : BasePresenter<NoneArguments, EditMyInfoViewModel>() {

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    // The scoped data is shared with the fragment through its scope key
    val scopeKey = scopedDataStoreManager.scopeIdManager.getScopeId(EditMyInfoFragment::class.java)
      ?: throw RuntimeException(
        "getScopedData:" + EditMyInfoFragment::class.java + ", " + EditMyInfoScopedData::class.java
      )
    // Fails with the exception above when no scope id is registered for the fragment class.
    viewModel.editMyInfoScopedData = scopedDataStoreManager.getScopedData(scopeKey, EditMyInfoScopedData::class.java)
  }

  fun selectCity() {
    viewModel.viewModelScope.launch {
      showLoading()
      try {
        // postValue can be called from any thread. Errors go to handleError, and the finally block
        // always hides the loading indicator.
        viewModel.cityList.postValue(
          NetworkManager.sendRequest(GetAreaListRequest(), GetAreaListResponse::class).data.list
        )
      } catch (error: Throwable) {
        handleError(error)
      } finally {
        hideLoading()
      }
    }
  }

  /**
   * A null scoped value means the field is unchanged, so the account value is shown instead.
   */
  val userName: String
    get() = viewModel.editMyInfoScopedData.userName ?: viewModel.account.name

  /**
   * Writes only to the scoped data. The account keeps its old value until editUserInfo succeeds.
   */
  var sex: Sex
    get() = viewModel.editMyInfoScopedData.sex ?: viewModel.account.sex
    set(value) {
      viewModel.editMyInfoScopedData.sex = value
    }

  /**
   * The selected city wins over the selected province, which wins over the account's saved city.
   */
  val cityName: String
    get() = viewModel.city?.name ?: viewModel.province?.province ?: viewModel.account.city

  val userId: String
    get() = viewModel.account.id.toString()

  fun editUserInfo(callback: (Throwable?) -> Unit) {
    viewModel.viewModelScope.launch {
      try {
        showLoading()
        val avatarFile = viewModel.avatarFile
        // The new avatar is exported, scaled to 256, and re-encoded as JPEG at quality 90 into the
        // same temp file. It is named from its MD5 plus the user id, so an MD5 of "ab12" for user
        // 7 gives "ab12_7" with the jpg extension.
        val avatarPath = if (avatarFile != null) {
          val cropFile = FileManager.newTempFile()
          MediaManager.exportToFileSuspend(context, avatarFile.uri, cropFile)
          ImageUtils.saveBitmapSuspend(
            ImageUtils.loadScaledBitmap(cropFile.absolutePath, 256),
            cropFile,
            quality = 90,
            format = Bitmap.CompressFormat.JPEG
          )
          val md5 = MD5Utils.getMD5StringSuspend(cropFile)
          val avatarPath = FileManager.buildPath(
            ConfigManager.baseConfig.path.user_avatar,
            md5 + "_" + userId,
            "jpg"
          )
          UploadManager.uploadQiniu(FileUploadItem(avatarPath, cropFile.absolutePath))
          avatarPath
        } else {
          null
        }

        val localBackgroundPath = viewModel.editMyInfoScopedData.backgroundLocalPath
        // Both null and empty paths skip the upload. The name uses the truncated MD5 alone.
        val backgroundPath: String? = if (!localBackgroundPath.isNullOrEmpty()) {
          val localBackgroundFile = File(localBackgroundPath)
          val md5 = MD5Utils.getTruncateMD5StringSuspend(localBackgroundFile)
          val backgroundPath = FileManager.buildPath(
            ConfigManager.baseConfig.path.user_images,
            md5,
            "jpg"
          )
          UploadManager.uploadQiniu(FileUploadItem(backgroundPath, localBackgroundPath, true))

          backgroundPath
        } else {
          null
        }

        // Unedited name and sex are sent as null. The province and city codes default to "0" when
        // none is selected, and the background path is sent as bio.
        NetworkManager.sendRequest(
          EditUserInfoRequest(
            userName = viewModel.editMyInfoScopedData.userName,
            sex = viewModel.editMyInfoScopedData.sex?.index,
            icon = avatarPath,
            bio = backgroundPath,
            province_code = viewModel.province?.code ?: "0",
            city_code = viewModel.city?.code ?: "0",
          ),
          EmptyModel::class
        )
        // Runs only after the request succeeds. The avatar is stored locally as a CDN URL, and the
        // background is not stored locally at all.
        AccountManager.updateProfile(
          name = viewModel.editMyInfoScopedData.userName,
          icon = avatarPath?.let { UrlUtils.toCdnUrl(it) },
          sex = viewModel.editMyInfoScopedData.sex,
        )
        if(avatarFile!=null){
          saveIconEditTime()
        }
        // The callback receives null on success, or the first throwable from processing, upload or
        // request.
        callback(null)
      }catch (error: Throwable) {
        callback(error)
      } finally {
        hideLoading()
      }
    }
  }
  /**
   * Stores the current epoch milliseconds in the "edit_user_icon" preferences, keyed by user id.
   * apply() writes asynchronously.
   */
  fun saveIconEditTime() {
    val account = viewModel.account
    BaseApplication.instance.getSharedPreferences("edit_user_icon", Context.MODE_PRIVATE)
      .edit()
      .putLong(account.id.toString(), System.currentTimeMillis())
      .apply()
  }

}
