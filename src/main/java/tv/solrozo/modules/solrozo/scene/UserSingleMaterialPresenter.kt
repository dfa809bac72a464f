/*
 * Seeds the collect flag from the arguments on create, then toggles it through SceneManager,
 * posting the result to viewModel.state for the fragment to observe.
 */
package tv.solrozo.modules.solrozo.scene

import android.os.Bundle
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.work.SceneManager

class UserSingleMaterialPresenter :
    BasePresenter<UserSingleMaterialArguments, UserSingleMaterialViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.state.postValue(viewModel.arguments.material.collected)
    }

    fun collect() {
        launchWithLoading {
            val succeeded = SceneManager.collectSuspend(
                viewModel.arguments.material.id,
                viewModel.state.value ?: viewModel.arguments.material.collected
            )
            viewModel.state.postValue(succeeded)
        }
    }
}
