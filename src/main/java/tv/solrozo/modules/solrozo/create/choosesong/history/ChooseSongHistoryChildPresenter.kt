/*
 * Handles a song picked from the history list in one of two ways. The MV path starts right away
 * and adds the song to the history. The karaoke path goes through
 * CreateManager.requestRecordAudio, then stores the audio and the returned recording file on the
 * view model. tryStartMVWithKaraokeRecordFile later takes that pair off the view model, so it only
 * does anything after launchKaraoke has stored both values.
 */
package tv.solrozo.modules.solrozo.create.choosesong.history

import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.modules.solrozo.create.choosesong.utils.MVChooseSongHistory
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongUtils
import tv.solrozo.modules.solrozo.create.components.CreateManager
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio

class ChooseSongHistoryChildPresenter : BasePresenter<ChooseSongHistoryChildArguments, ChooseSongHistoryChildViewModel>() {
    fun launchKaraoke(
        audio: MVAudio,
        songId: Int,
    ) {
        launchWithLoading {
            // The audio is stored before the file so that the pair read back later belongs to the
            // same song.
            viewModel.audio = audio
            viewModel.file = CreateManager.startKaraoke(songId)
            StatUtils.trackEventWithAccount("song_click", mapOf(
                "from_type" to "kg",
            ))
        }
    }

    fun recordHistory(audio: MVAudio) {
        MVChooseSongHistory.data.addHistory(audio)
    }

    fun startKaraoke(audio: MVAudio) {
        // Returns silently when the song has no online songId or there is no fragment to attach
        // the request to.
        val songId = audio.onlineData?.songId ?: return
        val fragment = requireFragment() ?: return
        CreateManager.requestRecordAudio(fragment) {
            launchKaraoke(audio, songId)
        }
    }

    fun startMV(audio: MVAudio) {
        launchWithLoading {
            CreateManager.startMVWithAudio(audio)
            StatUtils.trackEventWithAccount("song_click", mapOf(
                "from_type" to "mv",
            ))
        }
        // Posting the history write defers it to a later turn of the handler's loop, so startMV
        // returns before the history changes.
        handler.post {
            recordHistory(audio)
        }
    }

    fun tryStartMVWithKaraokeRecordFile() {
        val file = viewModel.file ?: return
        val audio = viewModel.audio ?: return

        // Both values are cleared before the existence check, so a missing file still discards the
        // pending pair and a repeat call returns early.
        viewModel.file = null
        viewModel.audio = null

        if (!file.exists()) {
            return
        }

        launchWithLoading {
            OnlineSongUtils.downloadLyrics(audio)
            CreateManager.saveRecording(audio, file)
        }
    }
}
