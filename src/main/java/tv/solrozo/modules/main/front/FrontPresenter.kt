/*
 * Runs the front screen's network calls and posts the results into FrontViewModel. loadProcessWork
 * and getBannerInfo fill processWorks and banners and ignore failures. Retry and delete show
 * loading around their request, report errors through handleError and run the caller's callback
 * only when the request does not throw.
 */
package tv.solrozo.modules.main.front

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments

class FrontPresenter : BasePresenter<NoneArguments, FrontViewModel>() {

    fun loadProcessWork() {
        // Failures are swallowed, so processWorks keeps its last value when the request
        // fails.
        NetworkManager.instance.requestAsync(ProcessWorkRequest(), ProcessWorkResponse::class) {
            try {
                // The callback receives a Result, and getOrThrow turns a failed one into the
                // exception caught below.
                val data = it.getOrThrow().data
                viewModel.processWorks.postValue(data.list)
            } catch (_: Throwable) {}
        }
    }

    /**
     * If the request throws, handleError runs and callback is skipped; the finally block hides
     * loading either way.
     */
    fun retryProcessWork(task: ProcessWork, callback: () -> Unit) {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                val params = ProcessWorkRetryRequest(task.draft_id, task.type, task.task_id)
                NetworkManager.instance.request(params, EmptyModel::class)
                callback()
            } catch (throwable: Throwable) {
                handleError(throwable)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Same flow as retryProcessWork, but it sends a delete request for the same three task ids.
     */
    fun deleteProcessWork(task: ProcessWork, callback: () -> Unit) {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                val params = ProcessWorkDeleteRequest(task.draft_id, task.type, task.task_id)
                NetworkManager.instance.request(params, EmptyModel::class)
                callback()
            } catch (throwable: Throwable) {
                handleError(throwable)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled with the view model; on failure banners keeps its
     * previous value.
     */
    fun getBannerInfo() {
        viewModel.viewModelScope.launch {
            try {
                val resp = NetworkManager.instance.request(GetBannerInfoRequest(), BannerInfoResp::class)
                viewModel.banners.postValue(resp.data.list)
            } catch (_: Throwable) {}
        }
    }
}
