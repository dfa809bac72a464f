/*
 * Loads a user's materials through scoped data shared under the fragment's scope id, and posts
 * each result to viewModel.materialList for the fragment to observe. onCreate must run first,
 * because it binds the lateinit scoped data and sets its user id.
 */
package tv.solrozo.modules.solrozo.scene

import android.os.Bundle
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.utils.Result
import tv.solrozo.components.account.BlackListManager

class UserFaceMaterialPresenter :
    BasePresenter<UserFaceMaterialArguments, UserFaceMaterialViewModel>() {

    lateinit var userSceneScopedData: UserFaceSceneScopedData
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // If no scope id is registered for the fragment class, the scoped data cannot be found, so
        // creation fails with an exception.
        val scopeId =
            scopedDataStoreManager.scopeIdManager.getScopeId(UserFaceMaterialFragment::class.java)
                ?: throw RuntimeException(
                    "getScopedData:${UserFaceMaterialFragment::class.java}, ${UserFaceSceneScopedData::class.java}"
                )
        userSceneScopedData = scopedDataStoreManager.getOrCreate(
            scopeId,
            UserFaceSceneScopedData::class.java
        )
        userSceneScopedData.userId = viewModel.arguments.userId
    }

    /**
     * Returns the loaded materials directly. When there are none or the list is empty, it starts a
     * refresh and returns an empty list, and the real data arrives later through materialList.
     */
    fun getCurrentMaterials(): List<UserMaterial> {
        val value = viewModel.materialList.value
        if (value.isNullOrEmpty()) {
            refresh()
        } else {
            return value
        }
        return listOf()
    }

    fun loadMore() {
        userSceneScopedData.loadMore {
            // Reading it.value can throw, and any failure goes to handleError instead of posting.
            try {
                val range = it.value
                val total = range.upper
                // Posts only a non-empty range: 20..40 posts, 40..40 does not.
                if (total - range.lower > 0) {
                    viewModel.materialList.postValue(userSceneScopedData.data)
                }
            } catch (ex: Throwable) {
                handleError(ex)
            }
        }
    }

    fun refresh() {
        // Blacklisted users get an empty list without any reload.
        if (BlackListManager.isBlackListed(viewModel.arguments.userId)) {
            viewModel.materialList.postValue(listOf())
            return
        }

        userSceneScopedData.reload {
            // A non-null argument is the reload error, so the list is posted only on success.
            if (it != null) {
                handleError(it)
                return@reload
            }

            viewModel.materialList.postValue(userSceneScopedData.data)
        }
    }
}
