/*
 * Drives the collected-materials list: refreshScene and searchScene replace the scene list with a
 * first page, and loadMoreScene appends further pages. Paging uses a seq cursor in list mode and
 * an item offset when a keyword is set. The loading and hasMore flags allow one page load at a
 * time and stop paging after an empty page. cropScene downloads the chosen scene's resource, then
 * opens the crop screen with arguments from the shared ChooseMaterialData that onCreate loads.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.collection

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialData
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.modules.solrozo.create.choosematerial.online.CommonSceneResponse
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItem
import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.crop.CropVideoArguments
import tv.solrozo.modules.solrozo.create.crop.CropVideoArgumentsScene
import tv.solrozo.modules.solrozo.create.crop.CropVideoArgumentsVideoInfo
import tv.solrozo.modules.solrozo.create.crop.CropVideoFragment

class ChooseMaterialCollectionPresenter : BasePresenter<NoneArguments, ChooseMaterialCollectionViewModel>() {
    private var loading: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the ChooseMaterialData kept in ChooseMaterialFragment's scope, so this screen must
        // open inside that fragment's scope; without a scope id it throws RuntimeException.
        viewModel.chooseMaterialData = scopedDataStoreManager.getOrCreate(
            scopedDataStoreManager.scopeIdManager
                .getScopeId(ChooseMaterialFragment::class.java)
                ?: throw RuntimeException("getScopedData:${ChooseMaterialFragment::class.java}, ${ChooseMaterialData::class.java}"),
            ChooseMaterialData::class.java
        )
    }

    fun refreshScene(setRefreshDone: (e: Throwable?) -> Unit) {
        // When logged out it returns without calling setRefreshDone.
        if (!AccountManager.isLoggedIn()) return
        launchWithLoading {
            val data =
                NetworkManager.request(CollectRequest("", 1), CollectRequestResponse::class).data
            viewModel.scenes.value = data.list
            viewModel.seq = data.seq
            hasMore = true
            setRefreshDone(null)
        }
    }

    fun loadMoreScene() {
        if (!AccountManager.isLoggedIn()) return
        viewModel.viewModelScope.launch {
            // The check runs on the main dispatcher before any suspension, so a call made while a
            // page is loading, or after paging has ended, does nothing.
            if (loading || !hasMore) {
                return@launch
            }
            try {
                loading = true
                if (viewModel.keyword.isNotEmpty()) {
                    loadMoreSearchCollection()
                } else {
                    loadMoreCollectionScene()
                }
            } catch (_: Throwable) {
                // A failed page leaves hasMore true, so the next call retries the same offset or
                // seq.
                hasMore = true
            } finally {
                loading = false
            }
        }
    }

    /**
     * Cleared by an empty page; set true again by refreshScene, searchScene or a failed load.
     */
    private var hasMore = true

    // 搜索
    private suspend fun loadMoreSearchCollection() {
        // The offset is the number of items already loaded; for example, 20 items on screen
        // request from offset 20.
        val currentOffset = viewModel.scenes.value?.size ?: 0

        val request = CollectSearchRequest(CollectSearchRequestBody(viewModel.keyword, currentOffset))
        val oldScene = viewModel.scenes.value
        val resp = NetworkManager.request(request, CollectRequestResponse::class).data

        // An empty page ends paging until a refresh or search sets hasMore back to true; an empty
        // page for a list that was replaced during the request is dropped below instead.
        if (resp.list.isEmpty() && oldScene == viewModel.scenes.value) {
            hasMore = false
            return
        }
        if (oldScene != viewModel.scenes.value) {
            return
        }

        // Appends into a copy, so observers of scenes receive a new list instance.
        viewModel.scenes.value = viewModel.scenes.value?.toMutableList()?.also { it.addAll(resp.list) }
    }

    // 列表
    private suspend fun loadMoreCollectionScene() {
        val request = CollectRequest(viewModel.seq, 1)
        val oldScene = viewModel.scenes.value
        val resp = NetworkManager.request(request, CollectRequestResponse::class).data
        if (resp.list.isEmpty() && oldScene == viewModel.scenes.value) {
            hasMore = false
            return
        }

        if (oldScene != viewModel.scenes.value) {
            return
        }

        // The cursor advances only together with the appended items.
        viewModel.seq = resp.seq
        viewModel.scenes.value = viewModel.scenes.value?.toMutableList()?.also { it.addAll(resp.list) }
    }

    fun cropScene(scene: SceneItem, videoUri: Uri) {
        launchWithLoading {
            // The compressed scene file is downloaded from its CDN URL first, so the crop screen
            // opens only after the download returns.
            ResourceDownloader.downloadResource(UrlUtils.toCdnUrl(scene.scene.compress_path), scene.scene.compressFile)

            viewModel.selectedScene = scene

            // Title, leftDuration and crop ratio come from the shared ChooseMaterialData; the
            // video's duration is taken from the scene.
            PageNavigator.openFragmentIn(
                navigator,
                CropVideoFragment::class.java,
                CropVideoArguments(
                    title = viewModel.chooseMaterialData.arguments.title,
                    videoInfo = CropVideoArgumentsVideoInfo(
                        videoUri,
                        scene.scene.duration
                    ),
                    leftDuration = viewModel.chooseMaterialData.arguments.leftDuration,
                    cropRatio = viewModel.chooseMaterialData.arguments.shape.ratio,
                    scene = CropVideoArgumentsScene(
                        scene.scene.id,
                        scene.scene.collected,
                        user = scene.user.toUser()
                    )
                )
            )
        }
    }

    // 搜索
    fun searchScene(setRefreshDone: (e: Throwable?) -> Unit) {
        launchWithLoading {
            val request =
                CollectSearchRequest(CollectSearchRequestBody(viewModel.keyword, 0))

            val resp = NetworkManager.request(request, CommonSceneResponse::class).data
            viewModel.scenes.value = resp.list
            if (resp.list.isEmpty()) {
                showToast("没有搜索到素材")
            }
            // hasMore is reset even for an empty result; the next loadMoreScene then gets an empty
            // page and stops paging.
            hasMore = true
            setRefreshDone(null)
        }
    }


}
