/*
 * Loads and pages a user's karaoke works through UserKaraokeScopedData and posts results to
 * viewModel.karaokeWorks. onCreate must run first: it resolves the scope id registered for
 * UserKaraokeFragment, fetches the scoped data and sets its userId, and the other methods use that
 * lateinit field. Blacklisted users get an empty list with no load.
 */
package tv.solrozo.modules.main.user

import android.os.Bundle
import android.util.Range
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.account.BlackListManager

class UserKaraokePresenter : BasePresenter<UserKaraokeArguments, UserKaraokeViewModel>() {

    lateinit var userKaraokeScopedData: UserKaraokeScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when no scope id exists for UserKaraokeFragment.
        val data = getScopedDataStoreManager().run {
            scopeIdManager.getScopeId(UserKaraokeFragment::class.java)
                ?: throw RuntimeException("getScopedData:${UserKaraokeFragment::class.java}, ${UserKaraokeScopedData::class.java}")
        }

        userKaraokeScopedData = getScopedDataStoreManager().getScopedData(data, UserKaraokeScopedData::class.java)
        userKaraokeScopedData.userId = viewModel.arguments.userId
    }

    /**
     * 当前有作品时直接返回，否则重新加载并返回空列表
     */
    fun getWorks() : List<UserWork> {
        // Reloaded works arrive later through karaokeWorks, not through this return value.
        return (viewModel.karaokeWorks.value?.isNotEmpty() ?: false).let {
            if (it) {
                viewModel.karaokeWorks.value!!
            } else {
                reloadWorks()
                emptyList()
            }
        }
    }

    fun isBlocked() : Boolean {
        return BlackListManager.isBlackListed(viewModel.arguments.userId)
    }

    fun loadMoreWorks() {
        userKaraokeScopedData.loadMore {
            kotlin.runCatching {
                val range: Range<Int> = it.getOrThrow()
                // Posts the whole accumulated data only when the loaded range is non-empty, so
                // lower 20 with upper 20 posts nothing. Failures go to handleError.
                if (range.upper - range.lower > 0) {
                    viewModel.karaokeWorks.postValue(userKaraokeScopedData.data)
                }
            }.onFailure { e ->
                handleError(e)
            }
        }
    }

    fun reloadWorks() {
        if (BlackListManager.isBlackListed(viewModel.arguments.userId)) {
            viewModel.karaokeWorks.postValue(listOf())
        } else {
            userKaraokeScopedData.reload { e ->
                if (e != null) {
                    handleError(e)
                } else {
                    viewModel.karaokeWorks.postValue(userKaraokeScopedData.data)
                }
            }
        }
    }
}
