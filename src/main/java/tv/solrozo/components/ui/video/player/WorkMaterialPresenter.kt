/*
 * Feeds the work's materials into the view model through a WorkSceneScopedData shared under
 * WorkMaterialFragment's scope id, the same scope the video player is given. onCreate obtains that
 * data and sets its workId, so reloadSceneList only works after onCreate.
 */
package tv.solrozo.components.ui.video.player

import android.os.Bundle
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter

class WorkMaterialPresenter : BasePresenter<WorkMaterialArguments, WorkMaterialViewModel>() {
    lateinit var sceneListScopedData: WorkSceneScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails hard when no scope id is registered for WorkMaterialFragment.
        val scopedDataKey = scopedDataStoreManager.scopeIdManager.getScopeId(WorkMaterialFragment::class.java)
            ?: throw RuntimeException(
                "getScopedData:${WorkMaterialFragment::class.java}, ${WorkSceneScopedData::class.java}"
            )
        sceneListScopedData = scopedDataStoreManager.getScopedData(
            scopedDataKey,
            WorkSceneScopedData::class.java
        )
        sceneListScopedData.workId = viewModel.arguments.workId
    }

    fun reloadSceneList() {
        sceneListScopedData.reload(::handleReloadResult)
    }

    private fun handleReloadResult(error: Throwable?) {
        if (error != null) {
            handleError(error)
        } else {
            // postValue works from any thread, so it makes no difference which thread the reload
            // callback runs on.
            viewModel.userMaterials.postValue(sceneListScopedData.data)
        }
    }
}
