/*
 * Loads a category's face materials page by page into the view model, using a cursor returned by
 * the server. A refresh restarts at position 0 and replaces the list. Otherwise the next page is
 * appended, but only when no load-more is running and the previous page was non-empty. Failures go
 * to handleError and also post true on viewModel.loading.
 */
package tv.solrozo.modules.solrozo.create.face

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.modules.solrozo.create.choosematerial.online.CommonSceneResponse

class FaceMaterialItemPresenter : BasePresenter<FaceMaterialItemArguments, FaceMaterialItemViewModel>() {

    /**
     * Prevents overlapping load-more calls. Refreshes skip this check.
     */
    private var loading = false

    fun loadItems(isRefresh: Boolean = false) {
        if (isRefresh) {
            viewModel.position = 0
        } else {
            if (loading || !viewModel.selected) {
                return
            }
            loading = true
        }
        viewModel.viewModelScope.launch {
            try {
                val request = FaceMaterialRequest(
                    FaceMaterialRequestBody(
                        viewModel.arguments.categoryId,
                        viewModel.position
                    )
                )
                val response =
                    NetworkManager.execute(request, CommonSceneResponse::class).data
                val items = response.list.map { it.scene }
                // An empty page marks the end, so a false value blocks later load-more calls.
                viewModel.selected = items.isNotEmpty()
                // The returned seq, not a count of items, becomes the position sent with the next
                // request.
                viewModel.position = response.seq
                if (isRefresh) {
                    viewModel.sceneItems.postValue(items)
                } else {
                    // Appends to the current value, or to an empty list if nothing has been loaded
                    // yet.
                    val all = viewModel.sceneItems.value.orEmpty().toMutableList()
                    all.addAll(items)
                    viewModel.sceneItems.postValue(all)
                }
            } catch (e: Throwable) {
                handleError(e)
                viewModel.loading.postValue(true)
            } finally {
                // Cleared after both success and failure, so later load-more calls are not
                // blocked.
                loading = false
            }
        }
    }
}
