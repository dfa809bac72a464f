/*
 * Loads a scene's video list through a SceneListScopedData taken from the scoped data store under
 * SceneFragment's scope id. onCreate seeds it with the scene from the screen arguments, so
 * reloadData must run only after onCreate. On failure the presenter shows a toast; otherwise it
 * posts the loaded data to the view model.
 */
package tv.solrozo.main.main.video

import android.os.Bundle
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.scopeId
import tv.solrozo.main.main.component.model.SceneListScopedData

class ScenePresenter : BasePresenter<SceneArguments, SceneViewModel>() {
    lateinit var sceneListScopedData: SceneListScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sceneListScopedData = scopedDataStoreManager.getScopedData(scopeId(SceneFragment::class.java), SceneListScopedData::class.java)
        sceneListScopedData.video = viewModel.arguments.video.scene
    }

    fun reloadData() {
        sceneListScopedData.reload { exception ->
            if (exception != null) {
                toast(exception)
                return@reload
            }

            // postValue may be called from any thread, so the callback's thread does not matter.
            viewModel.sceneList.postValue(sceneListScopedData.data)
        }
    }
}
