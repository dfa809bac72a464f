package tv.solrozo.main.create.vlog.choosesong

import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.vlog.model.VLogUserConfigAudio
import tv.solrozo.main.io.ModelReader
import tv.solrozo.main.io.save

@kotlinx.serialization.Serializable
internal class VLogChooseSongHistory(val history: ArrayList<VLogUserConfigAudio> = arrayListOf()) : BaseModel() {
	companion object {
		/**
		 * Loaded once, when the companion is first used; falls back to an empty history if loading
		 * returns null.
		 */
		val data =
			ModelReader.loadOrNull<VLogChooseSongHistory>(VLogChooseSongHistory::class) ?: VLogChooseSongHistory()
	}

	fun addHistory(audio: VLogUserConfigAudio) {
		// Move the entry to the front, dropping any older entry with the same path
		history.removeIf { it.path == audio.path }
		history.add(0, audio)
		// Keep at most 50 entries
		while (history.size > 50) {
			history.removeLast()
		}
		// Saved on every add, after trimming, so the stored list never holds more than 50 entries.
		save(this)
		EventBus.getDefault().post(VLogChooseSongHistoryChangeEvent())
	}
}
