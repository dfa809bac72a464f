/*
 * Keeps four most-recent-first lists of chosen audios, one per online song type, and persists them
 * through the model store. One shared instance is loaded in the companion, with empty lists when
 * nothing was saved. addHistory and clearHistory pick the list by type, change it, save the whole
 * model, then post a change event carrying that type.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import java.net.URL

import kotlinx.serialization.Serializable

import org.greenrobot.eventbus.EventBus

import tv.solrozo.base.BaseModel
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.saveToModelStore
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType

@Serializable
class MVChooseSongHistory(
    public val songHistory: ArrayList<MVAudio> = arrayListOf(),
    public val essayHistory: ArrayList<MVAudio> = arrayListOf(),
    public val poetryHistory: ArrayList<MVAudio> = arrayListOf(),
    public val copyWritingHistory: ArrayList<MVAudio> = arrayListOf(),
) : BaseModel() {

    companion object {
        /**
         * Evaluated once, when the companion is first used; after that every access returns this
         * same object.
         */
        val data =
            ModelReader.loadPersistedModel(MVChooseSongHistory::class)
                ?: MVChooseSongHistory()
    }

    // Moves the audio to the front, dropping earlier duplicates, and keeps at most 50 entries.
    private fun addToHistory(audio: MVAudio, history: ArrayList<MVAudio>) {
        history.removeIf { isSameAudio(audio, it) }
        history.add(0, audio)
        // Example: with 50 entries, a new audio makes 51 and one pass drops the oldest; re-adding
        // a duplicate keeps the size at 50.
        while (history.size > 50) {
            history.removeLast()
        }
    }

    private fun isSameAudio(audio: MVAudio, item: MVAudio): Boolean {
        if (item.onlineData != null && audio.onlineData != null) {
            return item.onlineData!!.songId == audio.onlineData!!.songId
        } else if (item.onlineData == null && audio.onlineData == null) {
            val originUrl = URL(item.url)
            val targetUrl = URL(audio.url)
            return originUrl.path == targetUrl.path
        }
        return false
    }

    fun addHistory(audio: MVAudio) {
        // Audio without onlineData counts as a plain song and goes to songHistory.
        val songType = audio.onlineData?.songType ?: MVOnlineSongType.Song
        when (songType) {
            MVOnlineSongType.Essay -> addToHistory(audio, this.essayHistory)
            MVOnlineSongType.Poetry -> addToHistory(audio, this.poetryHistory)
            MVOnlineSongType.CopyWriting -> addToHistory(audio, this.copyWritingHistory)
            MVOnlineSongType.Song -> addToHistory(audio, this.songHistory)
        }
        saveToModelStore(this)
        EventBus.getDefault().post(MVChooseSongHistoryChangeEvent(songType))
    }

    fun clearHistory(songType: MVOnlineSongType) {
        when (songType) {
            MVOnlineSongType.Essay -> this.essayHistory.clear()
            MVOnlineSongType.Poetry -> this.poetryHistory.clear()
            MVOnlineSongType.CopyWriting -> this.copyWritingHistory.clear()
            MVOnlineSongType.Song -> this.songHistory.clear()
        }
        saveToModelStore(this)
        EventBus.getDefault().post(MVChooseSongHistoryChangeEvent(songType))
    }

    /**
     * Takes an optional http(s) scheme and www, then dotted labels ending in a letters-only
     * suffix, and an optional tail after /, ? or #. "example.com/a" passes; "localhost" fails
     * because it has no dot.
     */
    fun isValidUrl(url: String): Boolean {
        val regex =
            "^(https?://)?(www\\.)?([a-z0-9-]+\\.)+[a-z]+([\\/\\?\\#][^\\n]*)?$".toRegex(
                setOf(
                    RegexOption.IGNORE_CASE, RegexOption.MULTILINE
                )
            )
        return regex.matches(url)
    }

}
