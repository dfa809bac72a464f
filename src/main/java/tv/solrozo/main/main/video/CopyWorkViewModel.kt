/*
 * Holds observable screen state: a list of video items plus a user-count string.
 */
package tv.solrozo.main.main.video

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.main.base.model.VideoItem

class CopyWorkViewModel : BaseViewModel<CopyWorkArguments>() {
    val works = MutableLiveData<List<VideoItem>>()
    /**
     * Starts as an empty string, not null.
     */
    val userCount = MutableLiveData("")
}
