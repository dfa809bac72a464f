/*
 * Loads a user's scenes through scoped data looked up by UserSceneFragment's scope id, then posts
 * the result to viewModel.sceneList. onCreate must run first, since it sets the lateinit
 * userSceneScopedData and its user id.
 */
package tv.solrozo.main.main.user

import android.os.Bundle

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.UserSceneScopedData

class UserScenePresenter : BasePresenter<UserSceneArguments, UserSceneViewModel>() {

    lateinit var userSceneScopedData: UserSceneScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userSceneScopedData = scopedDataStoreManager.getScopedData(UserSceneFragment::class.java.scopeId(), UserSceneScopedData::class.java)
        userSceneScopedData.setUserId(viewModel.arguments.userId)
    }

    fun reload() {
        userSceneScopedData.reload { r ->
            if (r != null) {
                // A non-null result is treated as an error and shown as a toast; null means
                // success.
                toast(r)
                return@reload
            }
            viewModel.sceneList.postValue(userSceneScopedData.data)
        }
    }

    fun loadMore() {
        userSceneScopedData.loadMore { r ->
            try {
                val range = r.get()

                // A range with lower 30 and upper 45 means 15 new items; a range with no items
                // posts nothing.
                val itemCount = range.upper.toInt() - range.lower.toInt()

                if (itemCount > 0) {
                    // postValue works from any thread, so the callback's thread does not matter
                    // here.
                    viewModel.sceneList.postValue(userSceneScopedData.data)
                }
            }
            catch (error: Throwable) {
                toast(error)
            }
        }
    }

    fun getInitData() : List<VideoItem> {
        viewModel.sceneList.value?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }
        reload()
        return listOf()
    }
}
