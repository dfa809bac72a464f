/*
 * Runs draft list operations in the view model's coroutine scope: WorkManager reloads, pages in
 * more, or deletes, then its current drafts are posted into the view model's LiveData. Errors
 * differ by action: reload shows a toast, load-more drops them, and delete hands them to the
 * caller's callback.
 */
package tv.solrozo.main.create.choosesubject

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.component.DraftItem
import tv.solrozo.main.create.component.WorkManager

class DraftPresenter : BasePresenter<NoneArguments, DraftViewModel>() {
    fun reloadDrafts(force: Boolean) {
        viewModel.viewModelScope.launch {
            try {
                WorkManager.reloadDrafts(force)
                // postValue hands the list to observers on the main thread, whatever thread this
                // coroutine is running on.
                viewModel.drafts.postValue(WorkManager.drafts)
            } catch (t: Throwable) {
                toast(t)
            }
        }
    }

    fun loadMoreDrafts() {
        viewModel.viewModelScope.launch {
            try {
                WorkManager.loadMoreDrafts()
                viewModel.drafts.postValue(WorkManager.drafts)
            } catch (t: Throwable) {
                // Failures while loading more drafts are ignored
            }
        }
    }

    fun deleteDraft(draft: DraftItem, callback: (Throwable?) -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                WorkManager.deleteDraft(draft)
                viewModel.drafts.postValue(WorkManager.drafts)
                // The callback gets null on success or the thrown error on failure, only after the
                // list has been posted.
                callback(null)
            } catch (t: Throwable) {
                callback(t)
            }
        }
    }
}
