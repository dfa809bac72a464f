/*
 * Loads a user's works through scoped data stored under the fragment's scope ID and posts the
 * accumulated list to the view model. onCreate must run first, because it fetches that data and
 * sets its user ID.
 */
package tv.solrozo.main.main.user

import android.os.Bundle
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.UserWorkScopedData

class UserWorkPresenter: BasePresenter<UserWorkArguments, UserWorkViewModel>() {
    lateinit var userWorkScopedData: UserWorkScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userWorkScopedData = scopedDataStoreManager.getScopedData(scopeId(UserWorkFragment::class.java), UserWorkScopedData::class.java)
        userWorkScopedData.userId = viewModel.arguments.userId
    }

    fun reload() {
        userWorkScopedData.reload { error ->
            if (error != null) {
                toast(error)
            } else {
                viewModel.works.postValue(userWorkScopedData.data)
            }
        }
    }

    fun loadMore() {
        userWorkScopedData.loadMore {
            try {
                val range = it.get()
                // A non-empty returned range means new items arrived; an empty range skips
                // re-posting the unchanged list.
                if (range.upper - range.lower > 0) {
                    viewModel.works.postValue(userWorkScopedData.data)
                }
            } catch (e: Throwable) {
                toast(e)
            }
        }
    }

    fun getInitData(): List<VideoItem> {
        // A null or empty list starts a reload and returns an empty list; the result arrives later
        // through works.
        if (viewModel.works.value?.isEmpty() != false) {
            reload()

            return listOf()
        }

        return viewModel.works.value!!
    }
}
