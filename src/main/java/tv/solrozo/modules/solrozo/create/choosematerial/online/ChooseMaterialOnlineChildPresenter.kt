/*
 * Loads pages of online scene clips from several server endpoints into viewModel.sceneList, and
 * moves a picked clip into the ChooseMaterialData shared from the ChooseMaterialFragment scope,
 * either directly or through the crop page. onCreate must bind that shared data first; until it
 * has, every public entry except loadCategoryTags returns at once or hands an error to its
 * callback. refreshScene (no keyword), searchScene (keyword) and searchFaceScene (face tags) each
 * replace the list with a first page and re-enable paging. loadMoreScene then appends pages, using
 * the listing's own cursor (faceSeq, mineSeq, lastId) or the current list size as the offset.
 * Category tags come from the persisted model store, or from a network request whose result is
 * saved back to it.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.saveToModelStore
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialData
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.create.crop.CropVideoArguments
import tv.solrozo.modules.solrozo.create.crop.CropVideoArgumentsVideoInfo
import tv.solrozo.modules.solrozo.create.crop.CropVideoFragment
import tv.solrozo.modules.solrozo.scene.MyFaceSceneRequest
import tv.solrozo.modules.solrozo.scene.MyFaceSceneResponse

/**
 * The argument's tab type (Face, Mine, Selected, Privilege, All are the ones tested here) picks
 * the endpoint in every loader; the view model keeps the list, cursors, keyword and category
 * choice between calls.
 */
class ChooseMaterialOnlineChildPresenter : BasePresenter<ChooseMaterialOnlineChildArguments, ChooseMaterialOnlineChildViewModel>() {

    /**
     * Stays false until onCreate finds the shared ChooseMaterialData. Every public entry point
     * checks it, because viewModel.chooseMaterialData is assigned only there.
     */
    private var initialized = false
    /**
     * A tap toggles the clip. A clip that is already chosen is removed, and liveEvent is bumped so
     * observers redraw. Otherwise, if ChooseMaterialData still accepts a material, the clip goes
     * to cropScene; if not, a toast is shown and nothing changes.
     */
    fun onSceneItemSelected(sceneItem: SceneItem) {
        if (!initialized) return
        // The file uri of the compressed copy is the key for hasMaterial and removeMaterial and is
        // also the Material's uri, so a clip added through either path is found again on the next
        // tap.
        val uri = Uri.fromFile(sceneItem.scene.compressFile)

        if (viewModel.chooseMaterialData.hasMaterial(uri)) {
            viewModel.chooseMaterialData.removeMaterial(uri)
            viewModel.liveEvent.increment()
            return
        }

        if (!viewModel.chooseMaterialData.isAddMaterial()) {
            showToast("一次最多添加3个素材")
            return
        }

        cropScene(sceneItem, uri)
    }

    /**
     * Makes the same remove and limit checks as onSceneItemSelected, but adds the whole clip
     * directly instead of opening the crop page.
     */
    fun toggleSceneItem(sceneItem: SceneItem) {
        if (!initialized) return
        val uri = Uri.fromFile(sceneItem.scene.compressFile)

        if (viewModel.chooseMaterialData.hasMaterial(uri)) {
            viewModel.chooseMaterialData.removeMaterial(uri)
            viewModel.liveEvent.increment()
            return
        }

        if (!viewModel.chooseMaterialData.isAddMaterial()) {
            showToast("一次最多添加3个素材")
            return
        }
        // The download comes before the Material is built, so the uri points at a local file; if
        // the download throws, addMaterial and the liveEvent bump are never reached.
        launchWithLoading {
            ResourceDownloader.downloadResource(UrlUtils.toCdnUrl(sceneItem.scene.compress_path), sceneItem.scene.compressFile)
            // duration and videoDuration both take the full scene duration, and width and height
            // equal videoWidth and videoHeight, so the material spans the entire clip at its own
            // size.
            val material = Material(
                MaterialType.Video,
                uri,
                null,
                sceneItem.scene.logo_url,
                duration = sceneItem.scene.duration,
                videoDuration = sceneItem.scene.duration,
                scene = sceneItem.scene.toMaterialSceneInfo(),
                width = sceneItem.scene.width,
                height = sceneItem.scene.height,
                sandBox = true,
                videoWidth = sceneItem.scene.width,
                videoHeight = sceneItem.scene.height
            )
            // liveEvent is bumped only after addMaterial, so observers read the new selection.
            viewModel.chooseMaterialData.addMaterial(material)
            viewModel.liveEvent.increment()
        }
    }

    /**
     * Downloads the clip, records it as selectedScene and opens the crop page with the shared
     * title, the remaining duration (leftDuration) and the shape's ratio; nothing is added to
     * ChooseMaterialData here.
     */
    private fun cropScene(sceneItem: SceneItem, uri: Uri) {
        if (!initialized) return
        launchWithLoading {
            ResourceDownloader.downloadResource(UrlUtils.toCdnUrl(sceneItem.scene.compress_path), sceneItem.scene.compressFile)
            viewModel.selectedScene = sceneItem
            // Only the Selected and All tabs attach the clip's author, so every other tab passes
            // scene = null; it is also null whenever toUser yields null.
            val user = if (viewModel.arguments.type == ChooseMaterialOnlineChildType.Selected || viewModel.arguments.type == ChooseMaterialOnlineChildType.All) {
                sceneItem.user
            } else null

            PageNavigator.openFragmentIn(navigator, CropVideoFragment::class.java, CropVideoArguments(
                viewModel.chooseMaterialData.arguments.title,
                CropVideoArgumentsVideoInfo(uri, sceneItem.scene.duration),
                viewModel.chooseMaterialData.arguments.leftDuration,
                cropRatio = viewModel.chooseMaterialData.arguments.shape.ratio,
                scene = user?.toUser()?.let { sceneItem.scene.toCropArguments(it) }
            ))
        }
    }

    /**
     * Looks up the ChooseMaterialData stored under the ChooseMaterialFragment scope. If it is
     * gone, a toast is shown, initialized stays false and the page closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scopedData = findScopedDataByScope(ChooseMaterialFragment::class.java, ChooseMaterialData::class.java)
        if (scopedData == null) {
            showToast("素材选择上下文已失效，请返回重试")
            // Posting runs the finish after onCreate has returned, rather than from inside it.
            handler.post { navigateBack() }
            return
        }
        viewModel.chooseMaterialData = scopedData
        initialized = true
    }

    /**
     * seq is the cursor, and an empty string starts from the first page. The returned seq, or an
     * empty string when it is null, is kept in mineSeq for the next call. Items are mapped with
     * toSceneItem and the last id is fixed at 0.
     */
    private suspend fun getMineSceneData(seq: String = ""): CommonSceneResponse {
        val mineData = NetworkManager.request(MineSceneSearchRequest(
            MineSceneSearchRequestBody(
                seq
            )
        ), MineSceneSearchResponse::class).data
        viewModel.mineSeq = mineData.seq ?: ""
        return CommonSceneResponse(mineData.list.map { it.toSceneItem() }, mineData.count, 0)
    }

    /**
     * Fetches the first page without a keyword. The Face and Mine tabs start their own cursor
     * listings from an empty seq, which resets faceSeq or mineSeq. Other tabs search by the shared
     * title at offset 0, filtered by shape index: Selected and Privilege use their own request
     * types, and any other type uses SceneSearchRequest.
     */
    private suspend fun getRecommendData(): CommonSceneResponse {
        if (viewModel.arguments.type == ChooseMaterialOnlineChildType.Face) {
            val faceData = NetworkManager.request(MyFaceSceneRequest(""), MyFaceSceneResponse::class).data
            viewModel.faceSeq = faceData.seq ?: ""
            return CommonSceneResponse(faceData.list.map { it.toSceneInfo() }, faceData.count, 0)
        }
        if (viewModel.arguments.type == ChooseMaterialOnlineChildType.Mine) {
            return getMineSceneData("")
        }
        val requestBody = SceneSearchRequestBody(
            viewModel.chooseMaterialData.arguments.title,
            0,
            shape = viewModel.chooseMaterialData.arguments.shape.index
        )
        return NetworkManager.request(
            when (viewModel.arguments.type) {
                ChooseMaterialOnlineChildType.Selected -> SelectedSceneSearchRequestBody(requestBody)
                ChooseMaterialOnlineChildType.Privilege -> PrivilegeSceneSearchRequestBody(requestBody)
                else -> SceneSearchRequest(requestBody)
            }, CommonSceneResponse::class
        ).data
    }

    /**
     * lastId is reset to 0 before the body is built, so a new face search starts from the
     * beginning; a null faceTypes is sent as an empty list. searchFaceScene stores the returned
     * last_id.
     */
    private suspend fun getSearchFaceRecommendData(): CommonSceneResponse {
        viewModel.lastId = 0
        val requestBody = SceneFaceSearchRequestBody(
            viewModel.faceTypes ?: emptyList(),
            viewModel.lastId,
            shape = viewModel.chooseMaterialData.arguments.shape.index
        )
        return NetworkManager.request(SceneFaceSearchRequest(requestBody), CommonSceneResponse::class).data
    }

    /**
     * Continues the face search from lastId, taking a snapshot of the list before the request. An
     * empty page for an unchanged list ends paging. Otherwise the page is appended and last_id
     * becomes the next cursor, so 20 shown items plus a page of 10 give 30.
     */
    private suspend fun loadMoreFaceSearchRecommendData() {
        val requestBody = SceneFaceSearchRequestBody(
            viewModel.faceTypes ?: emptyList(),
            viewModel.lastId,
            shape = viewModel.chooseMaterialData.arguments.shape.index
        )
        val request = SceneFaceSearchRequest(requestBody)
        val sceneData = viewModel.sceneList.value
        val list = NetworkManager.request(request, CommonSceneResponse::class).data
        if (list.list.isEmpty() && sceneData == viewModel.sceneList.value) {
            hasMore = false
            return
        }
        // The list was replaced while loading; drop this page
        if (sceneData != viewModel.sceneList.value) {
            return
        }
        // A copy is assigned instead of mutating in place, so LiveData observers receive a new
        // value; a null list stays null.
        viewModel.sceneList.value = viewModel.sceneList.value?.toMutableList()?.apply {
            addAll(
                list.list
            )
        }
        viewModel.lastId = list.last_id
    }

    /**
     * Matches getRecommendData except that the search tabs query viewModel.keyword instead of the
     * shared title; the Face and Mine tabs ignore the keyword.
     */
    private suspend fun getSearchRecommendData(): CommonSceneResponse {
        if (viewModel.arguments.type == ChooseMaterialOnlineChildType.Face) {
            val faceData = NetworkManager.request(MyFaceSceneRequest(""), MyFaceSceneResponse::class).data
            viewModel.faceSeq = faceData.seq ?: ""
            return CommonSceneResponse(faceData.list.map { it.toSceneInfo() }, faceData.count, 0)
        }
        if (viewModel.arguments.type == ChooseMaterialOnlineChildType.Mine) {
            return getMineSceneData("")
        }
        val requestBody = SceneSearchRequestBody(
            viewModel.keyword,
            0,
            shape = viewModel.chooseMaterialData.arguments.shape.index
        )
        return NetworkManager.request(
            when (viewModel.arguments.type) {
                ChooseMaterialOnlineChildType.Selected -> SelectedSceneSearchRequestBody(requestBody)
                ChooseMaterialOnlineChildType.Privilege -> PrivilegeSceneSearchRequestBody(requestBody)
                else -> SceneSearchRequest(requestBody)
            }, CommonSceneResponse::class
        ).data
    }

    /**
     * Next page for a keyword search. The Face and Mine tabs continue from faceSeq or mineSeq.
     * Other tabs use the shown list size as the offset, so with 20 items the request asks from
     * offset 20, or from 0 when the list is null.
     */
    private suspend fun loadMoreSearchRecommendData() {
        val sceneData = viewModel.sceneList.value
        val list = if (viewModel.arguments.type == ChooseMaterialOnlineChildType.Face) {
            val faceData = NetworkManager.request(MyFaceSceneRequest(viewModel.faceSeq), MyFaceSceneResponse::class).data
            viewModel.faceSeq = faceData.seq ?: ""
            CommonSceneResponse(faceData.list.map { it.toSceneInfo() }, faceData.count, 0)
        } else if (viewModel.arguments.type == ChooseMaterialOnlineChildType.Mine) {
            getMineSceneData(viewModel.mineSeq)
        } else {
            val requestBody = SceneSearchRequestBody(
                viewModel.keyword,
                offset = sceneData?.size ?: 0,
                shape = viewModel.chooseMaterialData.arguments.shape.index
            )
            NetworkManager.request(
                when (viewModel.arguments.type) {
                    ChooseMaterialOnlineChildType.Selected -> SelectedSceneSearchRequestBody(requestBody)
                    ChooseMaterialOnlineChildType.Privilege -> PrivilegeSceneSearchRequestBody(requestBody)
                    else -> SceneSearchRequest(requestBody)
                }, CommonSceneResponse::class
            ).data
        }
        if (list.list.isEmpty() && sceneData == viewModel.sceneList.value) {
            hasMore = false
            return
        }
        // The list was replaced while loading; drop this page
        if (sceneData != viewModel.sceneList.value) {
            return
        }
        viewModel.sceneList.value = viewModel.sceneList.value?.toMutableList()?.apply {
            addAll(
                list.list
            )
        }
    }

    /**
     * Next page with no keyword, with the same branching as loadMoreSearchRecommendData, but the
     * search tabs query the shared title.
     */
    private suspend fun loadMoreRecommendData() {
        val sceneData = viewModel.sceneList.value
        val list = if (viewModel.arguments.type == ChooseMaterialOnlineChildType.Face) {
            val faceData = NetworkManager.request(MyFaceSceneRequest(viewModel.faceSeq), MyFaceSceneResponse::class).data
            viewModel.faceSeq = faceData.seq ?: ""
            CommonSceneResponse(faceData.list.map { it.toSceneInfo() }, faceData.count, 0)
        } else if (viewModel.arguments.type == ChooseMaterialOnlineChildType.Mine) {
            getMineSceneData(viewModel.mineSeq)
        } else {
            val requestBody = SceneSearchRequestBody(
                viewModel.chooseMaterialData.arguments.title,
                offset = sceneData?.size ?: 0,
                shape = viewModel.chooseMaterialData.arguments.shape.index
            )
            NetworkManager.request(
                when (viewModel.arguments.type) {
                    ChooseMaterialOnlineChildType.Selected -> SelectedSceneSearchRequestBody(requestBody)
                    ChooseMaterialOnlineChildType.Privilege -> PrivilegeSceneSearchRequestBody(requestBody)
                    else -> SceneSearchRequest(requestBody)
                }, CommonSceneResponse::class
            ).data
        }
        if (list.list.isEmpty() && sceneData == viewModel.sceneList.value) {
            hasMore = false
            return
        }
        // The list was replaced while loading; drop this page
        if (sceneData != viewModel.sceneList.value) {
            return
        }
        viewModel.sceneList.value = viewModel.sceneList.value?.toMutableList()?.apply {
            addAll(
                list.list
            )
        }
    }

    /**
     * loadingMore is true while a page request is in flight; hasMore turns false after an empty
     * page, and searchScene, searchFaceScene and refreshScene set it back to true.
     */
    private var loadingMore = false
    private var hasMore = true
    fun loadMoreScene() {
        if (!initialized) return
        viewModel.viewModelScope.launch {
            // Checked inside the coroutine so overlapping scroll events start at most one page
            // load. A page that came back empty for the list still shown blocks further loads until
            // a search or refresh resets hasMore.
            if (loadingMore || !hasMore) return@launch
            try {
                loadingMore = true
                // An empty keyword pages the recommend listing. Otherwise the chosen category is
                // found by name and its child by tag, and a child of type "face" pages the face
                // search with that child's face_type list.
                if (viewModel.keyword.isEmpty()) {
                    loadMoreRecommendData()
                } else {
                    val childData = viewModel.categoryTags.value?.find { it.name == viewModel.category }?.child?.find { it.tag == viewModel.subCategory }
                    if (childData != null && childData.type == "face") {
                        viewModel.faceTypes = childData.param?.face_type
                        loadMoreFaceSearchRecommendData()
                    } else {
                        loadMoreSearchRecommendData()
                    }
                }
            } catch (th: Throwable) {
                // A failed request leaves hasMore true, so a later scroll retries the same page.
                hasMore = true
            } finally {
                loadingMore = false
            }
        }
    }

    /**
     * The first page replaces the list, a toast is shown when it is empty, and count is stored;
     * hasMore is reset and callback(null) runs only after all of that.
     */
    fun searchScene(callback: (Throwable?) -> Unit) {
        if (!initialized) {
            callback(IllegalStateException("chooseMaterialData is not initialized"))
            return
        }
        launchWithLoading {
            val sceneData = getSearchRecommendData()
            viewModel.sceneList.value = sceneData.list
            if (sceneData.list.isEmpty()) {
                showToast("没有搜索到素材")
            }
            viewModel.count = sceneData.count
            hasMore = true

            callback(null)
        }
    }

    /**
     * Same as searchScene for a face search, and it also stores last_id as the cursor that
     * loadMoreFaceSearchRecommendData continues from.
     */
    fun searchFaceScene(callback: (Throwable?) -> Unit) {
        if (!initialized) {
            callback(IllegalStateException("chooseMaterialData is not initialized"))
            return
        }
        launchWithLoading {
            val sceneData = getSearchFaceRecommendData()
            viewModel.sceneList.value = sceneData.list
            if (sceneData.list.isEmpty()) {
                showToast("没有搜索到素材")
            }
            viewModel.count = sceneData.count
            viewModel.lastId = sceneData.last_id
            hasMore = true

            callback(null)
        }
    }

    /**
     * Reloads the first page with no keyword; unlike the searches, it shows no toast for an empty
     * result.
     */
    fun refreshScene(callback: (Throwable?) -> Unit) {
        if (!initialized) {
            callback(IllegalStateException("chooseMaterialData is not initialized"))
            return
        }
        launchWithLoading {
            val sceneData = getRecommendData()
            viewModel.sceneList.value = sceneData.list
            viewModel.count = sceneData.count
            hasMore = true

            callback(null)
        }
    }

    /**
     * Does not depend on initialized. A persisted model is used directly; the asynchronous request
     * is sent only when none is stored. postValue is used, which LiveData allows from any thread.
     */
    fun loadCategoryTags() {
        val data = ModelReader.loadPersistedModel(CategoryTagResponse::class)
        if (data == null) {
            val request = CategoryTagRequest()
            NetworkManager.requestAsync(request, CategoryTagResponse::class, ::onCategoryTagLoaded)
            return
        }
        viewModel.categoryTags.postValue(data.normal)
    }

    /**
     * The response is saved before it is posted, so the next loadCategoryTags reads it from the
     * store. Any failure in get or in the casts is printed, and categoryTags is left as it was.
     */
    private fun onCategoryTagLoaded(result: Result<*, *>) {
        try {
            val response = (result.get() as BaseResponse<*>).data as CategoryTagResponse
            saveToModelStore(response)
            viewModel.categoryTags.postValue(response.normal)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    private fun navigateBack() {
        PageNavigator.finishWithNavigator(navigator)
    }
}

/**
 * Delegates to buildSceneItem so the extension and the plain function map items identically.
 */
fun MineSceneItem.toSceneItem(): SceneItem = buildSceneItem(this)

fun buildSceneItem(item: MineSceneItem): SceneItem {
    val content = item.content
    val user = item.user
    // Fall back to the CDN url when no original url is given
    val playUrl = if (content.original_play_url.isEmpty()) content.cdn_play_url else content.original_play_url
    // With no scene info, the use amount is 0 and the item counts as not collected.
    val useAmount = content.scene?.use_amount ?: 0
    val collected = content.scene?.collected ?: false
    // Arguments are positional; several slots are filled with fixed 0 or empty-string values
    // instead of fields from the item.
    val sceneContent = SceneItemContent(
        content.id, content.user_id, content.duration, content.width, content.height, content.shape,
        content.path, content.md5, 0, content.compress_path, "", 0, content.logo_path, content.logo_url,
        content.cdn_play_url, playUrl, useAmount, collected
    )
    // With no user, the id comes from the content's user_id, sex is 0, and the image and name
    // are empty strings.
    // Passing through toSceneItemUser means both mappers build the user the same way.
    val sceneUser = toSceneItemUser(
        MineSceneItemUser(
            user?.id ?: content.user_id,
            user?.sex ?: 0,
            user?.user_image ?: "",
            user?.user_name ?: ""
        )
    )
    return SceneItem(sceneContent, sceneUser)
}

/**
 * Copies id, sex, image and name field for field.
 */
fun toSceneItemUser(user: MineSceneItemUser): SceneItemUser =
    SceneItemUser(user.id, user.sex, user.user_image, user.user_name)
