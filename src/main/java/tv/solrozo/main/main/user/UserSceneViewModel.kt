/*
 * Holds the scene list as LiveData; the presenter posts into it and the fragment observes it.
 */
package tv.solrozo.main.main.user

import androidx.lifecycle.MutableLiveData

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.main.base.model.VideoItem

class UserSceneViewModel : BaseViewModel<UserSceneArguments>() {
    val sceneList = MutableLiveData<List<VideoItem>>()
}
