/*
 * Loads a user's works into the view model through data shared under the activity fragment's
 * scope. onCreate must run first. It finds that scope's UserActivityScopedData, throws if it is
 * absent, and stores the user id on it. reload and loadMore post the shared data list to
 * activities when they succeed and send errors to handleError. Blacklisted users get an empty list
 * instead.
 */
package tv.solrozo.modules.main.user

import android.os.Bundle
import android.util.Range
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.account.BlackListManager

class UserActivityPresenter : BasePresenter<UserActivityArguments, UserActivityViewModel>() {
    lateinit var userActivityScopedData: UserActivityScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if either the scope id lookup or the scoped data lookup returns null.
        userActivityScopedData = scopedDataStoreManager.scopeIdManager
            .getScopeId(UserActivityFragment::class.java)?.let {
                scopedDataStoreManager.getScopedData(it, UserActivityScopedData::class.java)
            } ?: throw RuntimeException("getScopedData:${UserActivityFragment::class.java}, ${UserActivityScopedData::class.java}")
        userActivityScopedData.userId = viewModel.arguments.userId
    }

    val currentWorks
        get() = let {
            // Reading this property has a side effect: a null or empty list starts a reload and
            // returns an empty list now, and the loaded data arrives later through activities.
            val currentWorks = viewModel.activities.value
            if (currentWorks != null && currentWorks.isNotEmpty()) {
                return@let currentWorks
            }
            this.reload()
            emptyList()
        }

    fun isUserBlocked(): Boolean {
        return BlackListManager.isBlackListed(viewModel.arguments.userId)
    }

    fun reload() {
        // Blacklisted users are never fetched; they get an empty list.
        if (BlackListManager.isBlackListed(viewModel.arguments.userId)) {
            viewModel.activities.postValue(emptyList())
        } else {
            userActivityScopedData.reload { td ->
                if (td != null) {
                    this.handleError(td)
                } else {
                    viewModel.activities.postValue(userActivityScopedData.data)
                }
            }
        }
    }
    fun loadMore() {
        userActivityScopedData.loadMore { result ->
            try {
                val range = result.getOrThrow()
                // An empty range means nothing new was loaded, so nothing is posted; with lower 30
                // and upper 50 the whole data list is posted again.
                if (range.upper - range.lower > 0) {
                    viewModel.activities.postValue(userActivityScopedData.data)
                }
            } catch (ex: Throwable) {
                this.handleError(ex)
            }
        }
    }
}
