package tv.solrozo.modules.solrozo.create.choosesong.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

class SongViewModel : VMViewModel() {
    val songList = MutableLiveData<List<MVAudio>>()
    fun getActivitySongList(activityId: Int) {
        viewModelScope.launch {
            try {
                val resp = NetworkManager.sendRequest(
                    GetActivitySongRequest(
                        activityId
                    ), GetActivitySongResponse::class
                )
                // A null data throws here and is caught below, like any request failure, so
                // songList keeps its previous value and the error is shown as a message.
                songList.postValue(resp.data!!.list.map {
                    it.toMVAudio()
                })
            } catch (e: Throwable) {
                // Printed, and shown through message as the screen's toast.
                e.printStackTrace()
                handleError(e)
            }
        }
    }
}
