/*
 * Runs draft loading in the view model's coroutine scope and, after each reload or page load,
 * publishes WorkManager's current draft list to the view model's drafts LiveData.
 */
package tv.solrozo.main.create.choosesubject

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.component.WorkManager

class ChooseSubjectPresenter : BasePresenter<NoneArguments, ChooseSubjectViewModel>() {

    fun reloadDrafts(force: Boolean) {
        viewModel.viewModelScope.launch {
            try {
                WorkManager.reloadDrafts(force)
            } catch (e: Throwable) {
                // A failed reload is shown as a toast and ends the coroutine, so the old list
                // stays unchanged.
                toast(e)
                return@launch
            }
            try {
                viewModel.drafts.postValue(WorkManager.getDrafts())
            } catch (e: Throwable) {
                toast(e)
            }
        }
    }

    /**
     * This follows the same flow as reloadDrafts, but fetches the next page instead of reloading.
     */
    fun loadMoreDrafts() {
        viewModel.viewModelScope.launch {
            // Failures while paging are silently ignored
            try {
                WorkManager.loadMoreDrafts()
            } catch (e: Throwable) {
                return@launch
            }
            try {
                viewModel.drafts.postValue(WorkManager.getDrafts())
            } catch (e: Throwable) {
            }
        }
    }
}
