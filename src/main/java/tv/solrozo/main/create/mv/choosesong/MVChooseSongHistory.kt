/*
 * Keeps newest-first lists of chosen song and recite audio in one shared instance, and addHistory
 * updates one list, saves the whole object, then posts a change event.
 */
package tv.solrozo.main.create.mv.choosesong

import kotlinx.serialization.Serializable
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.mv.model.MVAudio
import tv.solrozo.main.io.ModelReader
import tv.solrozo.main.io.save

@Serializable
class MVChooseSongHistory(
    val songHistory: ArrayList<MVAudio> = ArrayList(),
    val reciteHistory: ArrayList<MVAudio> = ArrayList()
) : BaseModel() {
    fun getHistory(recite: Boolean): List<MVAudio> {
        return if (recite) reciteHistory else songHistory
    }

    fun addToHistory(audio: MVAudio, history: ArrayList<MVAudio>) {
        // Entries with the same audioSavePath are duplicates, so picking one again moves it to the
        // front instead of adding a copy.
        history.removeIf { it.audioSavePath == audio.audioSavePath }
        history.add(0, audio)
        // Keep at most 50 entries, dropping the oldest ones
        while (history.size > 50) {
            history.removeLast()
        }
    }

    fun addHistory(audio: MVAudio, recite: Boolean) {
        addToHistory(audio, if (recite) reciteHistory else songHistory)
        save(this)
        EventBus.getDefault().post(MVChooseSongHistoryChangeEvent())
    }

    companion object {
        /**
         * Falls back to empty histories when loadOrNull returns null.
         */
        val data = ModelReader.loadOrNull(MVChooseSongHistory::class) ?: MVChooseSongHistory()
    }
}
