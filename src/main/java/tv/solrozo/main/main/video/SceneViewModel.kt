package tv.solrozo.main.main.video

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.main.base.model.VideoItem

/**
 * Shares the scene's video list between the presenter, which posts to it, and the fragment, which
 * observes it.
 */
class SceneViewModel : BaseViewModel<SceneArguments>() {
    val sceneList = MutableLiveData<List<VideoItem>>()
}
