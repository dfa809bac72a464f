/*
 * Loads up to three materials picked on the material screen from scoped storage, turns each into a
 * small JPEG thumbnail uploaded to Qiniu, and uses the storage keys plus a rolling keyword to ask
 * the server for recommended tags. The recommendation runs as a server task: one request submits
 * it, then the presenter polls every five seconds until the task ends. Loading state, tag results
 * and song tag categories are posted to the view model as LiveData. onCreate fills the material
 * list, so it must run before requestRecommendTags.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.solrozo.base.BusinessException
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType

class ChooseGallerySongPresenter : BasePresenter<ChooseGallerySongArguments, ChooseGallerySongViewModel>() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // 获取已选素材，最多取前 3 个
        val scopeId = scopedDataStoreManager.scopeIdManager.getScopeId(ChooseGalleryMaterialFragment::class.java)
            ?: throw RuntimeException("getScopedData:${ChooseGalleryMaterialFragment::class.java}, ${ChooseGalleryMaterialData::class.java}")
        // A missing scope id throws at once, so this screen cannot open without the material
        // screen's scope.
        val data = scopedDataStoreManager.getOrCreate(scopeId, ChooseGalleryMaterialData::class.java)
        viewModel.materials.addAll(data.materials.toList().take(3))
    }

    fun requestRecommendTags() {
        viewModel.viewModelScope.launch {
            try {
                viewModel.loading.postValue(true)
                // firstLoad is cleared only after every material has uploaded. If an upload fails
                // partway, the next call redoes all the uploads, and the contains check keeps keys
                // from being added twice.
                if (viewModel.firstLoad) {
                    viewModel.materials.forEach {
                        val output = FileManager.newTempFile()
                        if (it.type == MaterialType.Photo) {
                            // 图片，从图库获取
                            MediaManager.exportToFileSuspend(context, it.uri, output)
                        } else {
                            // 视频，使用封面
                            File(it.thumbnail).copyTo(output, overwrite = true)
                        }
                        // 压缩到临时文件
                        val bitmap = ImageUtils.loadScaledBitmap(output.absolutePath, 540)
                        // The scaled bitmap, re-encoded as JPEG at quality 90, overwrites the same
                        // temp file, so the smaller file is what gets hashed and uploaded.
                        ImageUtils.saveBitmapSuspend(bitmap, output, 90, Bitmap.CompressFormat.JPEG)
                        // 获取 md5
                        val md5 = MD5Utils.getTruncateMD5StringSuspend(output)
                        // 上传到七牛云
                        val key = FileManager.buildPath(ConfigManager.baseConfig.path.tag_recommend_thumbnail, md5, "jpg")
                        UploadManager.uploadQiniu(FileUploadItem(key, output.absolutePath))
                        if (!viewModel.selectedKeywords.contains(key)) viewModel.selectedKeywords.add(key)
                    }
                    viewModel.firstLoad = false
                }
                // 提交推荐任务
                val submitResponse = NetworkManager.sendRequest(
                    TagsRecommendRequest(
                        viewModel.selectedKeywords,
                        viewModel.keyword,
                    ),
                    TagSubmitResponse::class,
                )
                // 查询任务，如果任务还没有执行完，一直查询
                var queryResponse: TagRecommendListResponse?
                while (true) {
                    // The wait comes before each query, including the first, so results take at
                    // least 5 s. Any state other than 2, 3 or 4 keeps looping with no cap, and
                    // only cancelling viewModelScope ends it.
                    delay(5000)
                    queryResponse = NetworkManager.sendRequest(
                        TagsRecommendQueryRequest(submitResponse.data.task_id),
                        TagRecommendListResponse::class,
                    ).data
                    if (queryResponse.state == 3) {
                        throw BusinessException("没有更多推荐")
                    } else if (queryResponse.state == 4) {
                        throw BusinessException(queryResponse.err_msg)
                    } else if (queryResponse.state == 2) {
                        break
                    }
                }
                // seq becomes the keyword sent with the next submit. A null seq resets it to
                // empty.
                viewModel.keyword = queryResponse?.seq ?: ""
                viewModel.recommendTags.postValue(queryResponse?.list)
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                // Loading is cleared after success, after an error and after cancellation.
                viewModel.loading.postValue(false)
            }
        }
    }

    /**
     * 请求歌曲标签
     */
    fun requestSongTags() = launchSilently {
        val response = NetworkManager.sendRequest(
            GallerySongTagsRequest(),
            GallerySongTagListResponse::class,
        )
        viewModel.songTags.postValue(
            response.data.list.toMutableList().apply {
                // A tag with id -1 labelled "推荐" is put at index 0, ahead of the server's tags.
                add(0, GallerySongTag(-1, "推荐"))
            },
        )
    }
}
