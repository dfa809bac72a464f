/*
 * Seeds the view model's tag texts from the screen arguments and saves the trimmed, non-blank tags
 * to SceneManager under a loading indicator.
 */
package tv.solrozo.components.ui.work

import android.os.Bundle
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.work.SceneManager

class ModifyTagPresenter : BasePresenter<ModifyTagArguments, ModifyTagViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.arguments.tag1?.let { viewModel.tag1Text = it }
        viewModel.arguments.tag2?.let { viewModel.tag2Text = it }
    }

    /**
     * Blank tags are dropped and order is kept, so " a " and " " save ["a"]. The callback gets
     * null and runs only after setTags returns.
     */
    fun saveSceneTags(callback: (Throwable?) -> Unit) {
        launchWithLoading {
            val tags = mutableListOf<String>()
            val t1 = viewModel.tag1Text.trim()
            val t2 = viewModel.tag2Text.trim()
            if (t1.isNotEmpty()) tags.add(t1)
            if (t2.isNotEmpty()) tags.add(t2)
            SceneManager.setTags(viewModel.arguments.sceneId, tags)
            callback(null)
        }
    }

}
