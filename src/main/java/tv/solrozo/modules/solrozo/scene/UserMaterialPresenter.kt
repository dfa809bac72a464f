/*
 * Loads a user's materials through data shared in a scope tied to the fragment class, and
 * publishes the shared list to the view model's LiveData. onCreate must run first. It finds the
 * scope, gets or creates the shared data and sets its user id, which loadMore and reload rely on.
 */
package tv.solrozo.modules.solrozo.scene

import android.os.Bundle
import android.util.Range
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.utils.Result
import tv.solrozo.components.account.BlackListManager

class UserMaterialPresenter: BasePresenter<UserMaterialArguments, UserMaterialViewModel>() {
    lateinit var userSceneScopedData: UserSceneScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws a RuntimeException if no scope id is registered for the fragment class.
        val scopeId = getScopedDataStoreManager().scopeIdManager.getScopeId(UserMaterialFragment::class.java)
            ?: throw RuntimeException("getScopedData:${UserMaterialFragment::class.java}, ${UserSceneScopedData::class.java}")
        userSceneScopedData = getScopedDataStoreManager().getOrCreate(scopeId, UserSceneScopedData::class.java)
        userSceneScopedData.userId = viewModel.arguments.userId
    }

    fun getMaterials(): List<UserMaterial> {
        val currentList = viewModel.materialList.value
        // A null or empty list starts a reload. The caller gets an empty list now and the real one
        // later through materialList.
        if (currentList.isNullOrEmpty()) {
            reload()
            return emptyList()
        }
        return currentList
    }

    fun loadMore() {
        userSceneScopedData.loadMore { result: Result<Range<Int>, Throwable> ->
            try {
                val range: Range<Int> = result.value
                // Posts only for a non-empty range. For example, lower 40 and upper 60 means 20
                // new items.
                if (range.upper - range.lower > 0) {
                    // postValue can be called from any thread. The view receives the whole shared
                    // list, not just the new range.
                    viewModel.materialList.postValue(userSceneScopedData.data)
                }
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    fun reload() {
        // A blacklisted user gets an empty list, and the scoped data is never touched.
        if (BlackListManager.isBlackListed(viewModel.arguments.userId)) {
            viewModel.materialList.postValue(emptyList())
            return
        }

        userSceneScopedData.reload { e ->
            if (e != null) {
                handleError(e)
                return@reload
            }
            viewModel.materialList.postValue(userSceneScopedData.data)
        }
    }
}
