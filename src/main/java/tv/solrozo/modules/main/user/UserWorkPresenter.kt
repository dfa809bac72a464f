/*
 * Loads a user's works through a UserWorkScopedData found by UserWorkFragment's scope and posts
 * its data to the view model's works LiveData. onCreate must run first: it resolves the scope id,
 * throws if none is registered, and sets the user id on the shared data. Blacklisted users get an
 * empty list instead of a reload. Load errors go to handleError.
 */
package tv.solrozo.modules.main.user

import android.os.Bundle
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.account.BlackListManager

class UserWorkPresenter : BasePresenter<UserWorkArguments, UserWorkViewModel>() {

    lateinit var userWorkScopedData: UserWorkScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scopeId =
            getScopedDataStoreManager().scopeIdManager
                .getScopeId(UserWorkFragment::class.java) ?: throw RuntimeException(
                "getScopedData:" + UserWorkFragment::class.java + ", " + UserWorkScopedData::class.java
            )
        userWorkScopedData =
            getScopedDataStoreManager().getScopedData(scopeId, UserWorkScopedData::class.java)
        userWorkScopedData.userId = viewModel.arguments.userId
    }

    fun getWorks(): List<UserWork> {
        val works = viewModel.works.value
        // A non-empty cached list is returned as is; otherwise a reload starts and its result
        // arrives later through the LiveData.
        if (!works.isNullOrEmpty()) {
            return works
        }
        reloadWorks()
        return emptyList()
    }

    fun loadMore() {
        userWorkScopedData.loadMore { result ->
            try {
                val range = result.getOrThrow()
                // Posts only when the new page is non-empty, e.g. lower 20 and upper 30 posts,
                // while equal bounds do not.
                if (range.upper - range.lower > 0) {
                    viewModel.works.postValue(userWorkScopedData.data)
                }
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    fun reloadWorks() {
        if (BlackListManager.isBlackListed(viewModel.arguments.userId)) {
            viewModel.works.postValue(listOf())
            return
        }
        userWorkScopedData.reload { error ->
            if (error != null) {
                handleError(error)
                return@reload
            }
            viewModel.works.postValue(userWorkScopedData.data)
        }
    }
}
