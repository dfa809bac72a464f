/*
 * Runs a work check and paged loading of subtitle works in the view model's coroutine scope,
 * posting results to its observable fields. Paging state lives in the view model, while the
 * loading flag here stops overlapping page requests.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class ChoseWorkPresenter : BasePresenter<ChoseWorkArguments, ChoseWorkViewModel>() {

    /**
     * Set only by paging loads and cleared in the finally block of any load.
     */
    private var loading = false

    fun checkWork(workId: Int) {
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                viewModel.checkResult.postValue(
                    NetworkManager.request(
                        WorkCheckRequest(workId), WorkCheckResponse::class
                    ).data
                )
            } catch (e: Exception) {
                handleError(e)
            } finally {
                hideLoading()
            }
        }
    }

    fun loadSubtitleWork(isRefresh: Boolean = false) {
        if (isRefresh) {
            // A refresh restarts at page one and skips the overlap and end-of-data guards.
            viewModel.pageIndex = 1
        } else {
            if (loading || !viewModel.hasMore) {
                return
            }
            // only paging requests are guarded against running twice
            loading = true
        }
        viewModel.viewModelScope.launch {
            try {
                val data = NetworkManager.request(
                    SubtitleWorkRequest(viewModel.pageIndex), SubtitleWorkResponse::class
                ).data.list
                // An empty page ends paging, but pageIndex still advances.
                viewModel.hasMore = data.isNotEmpty()
                viewModel.pageIndex++
                if (isRefresh) {
                    viewModel.works.postValue(data)
                } else {
                    // Paging appends to a copy, so 20 shown items plus 10 fetched posts a new list
                    // of 30.
                    val currentData = viewModel.works.value ?: emptyList()
                    val currentMutableList = currentData.toMutableList()
                    currentMutableList.addAll(data)
                    viewModel.works.postValue(currentMutableList)
                }
            } catch (e: Throwable) {
                // The unchanged list is posted again, so observers still get a value after a
                // failure.
                viewModel.works.postValue(viewModel.works.value ?: emptyList())
                handleError(e)
            } finally {
                loading = false
            }
        }
    }
}
