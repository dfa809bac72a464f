/*
 * Supplies the data behind the face-work picker: a paged list of works and the scenes for one
 * work. Paging state is split between this presenter (loadingMore, hasMore, loadGeneration) and
 * the view model's page counter. loadFaceWork resets to page 1 and increments loadGeneration, so
 * any load-more still running drops its result instead of appending to the new list.
 */
package tv.solrozo.modules.solrozo.create.face

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class ChoseFaceWorkPresenter : BasePresenter<ChoseFaceWorkArguments, ChoseFaceWorkViewModel>() {

    private var loadingMore = false
    private var hasMore = true
    private var loadGeneration = 0

    /**
     * A loading indicator is shown for the length of the request and hidden in finally, whether
     * the request succeeds or fails.
     */
    fun getWorkFaceScene(workId: Int, callback: (GetFaceSceneResponse) -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                val response = NetworkManager.request(
                    GetFaceSceneRequest(
                        viewModel.arguments.female_face_id,
                        viewModel.arguments.male_face_id,
                        workId,
                    ), GetFaceSceneResponse::class
                )
                callback(response.data)
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                hideLoading()
            }
        }
    }

    fun loadFaceWork() {
        loadGeneration++
        viewModel.page = 1
        viewModel.viewModelScope.launch {
            try {
                val response = NetworkManager.request(FaceWorkRequest(viewModel.page), FaceWorkResponse::class)
                val list = response.data.list
                // A page of exactly 20 items is taken to mean more may exist; a shorter page ends
                // paging.
                hasMore = list.size == 20
                viewModel.page++
                viewModel.faceWorks.postValue(list)
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    fun loadMoreFaceWork() {
        if (loadingMore || !hasMore) {
            return
        }

        loadingMore = true
        // This snapshot lets the coroutine detect that loadFaceWork ran while its request was in
        // flight.
        val generation = loadGeneration
        viewModel.viewModelScope.launch {
            try {
                val response = NetworkManager.request(FaceWorkRequest(viewModel.page), FaceWorkResponse::class)
                if (generation != loadGeneration) {
                    // Returning here skips the page increment and the append, but finally still
                    // clears loadingMore.
                    return@launch
                }
                val list = response.data.list
                hasMore = list.size == 20
                viewModel.page++
                val newList = (viewModel.faceWorks.value ?: listOf()).toMutableList()
                newList.addAll(list)
                viewModel.faceWorks.postValue(newList)
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                loadingMore = false
            }
        }
    }

}
