/*
 * Plays a chosen local audio file as a crop preview and, on confirmation, cuts out the selected
 * range and hands it to the creation flow. An ExoPlayer built in onCreate plays the file's uri,
 * while a 100 ms timer posts position checks that pause playback once it passes the view model's
 * end time. Start and end times on the view model are in seconds and are multiplied by 1000
 * wherever the player or the audio record needs milliseconds. A high-priority handler thread,
 * started at construction and quit in onDestroy, supplies the coroutine dispatcher passed to the
 * crop step.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process.THREAD_PRIORITY_URGENT_AUDIO
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.components.CreateManager
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import java.util.Timer
import java.util.TimerTask

@OptIn(UnstableApi::class)
class ChooseSongImportSongCropPresenter:
    BasePresenter<ChooseSongImportSongCropArguments, ChooseSongImportSongCropViewModel>() {
    private val playbackThread: HandlerThread = HandlerThread("Transcode", THREAD_PRIORITY_URGENT_AUDIO)
    private val playbackHandler: Handler
    private val dispatcher: HandlerDispatcher
    private var timer: Timer? = null
    private lateinit var player: ExoPlayer

    /**
     * The thread must be started before its looper is read, so the handler and then the dispatcher
     * are built here in that order.
     */
    init {
        playbackThread.start()
        playbackHandler = Handler(playbackThread.looper)
        dispatcher = playbackHandler.asCoroutineDispatcher()
    }

    private fun startPositionTimer() {
        // Media duration is in milliseconds, and dividing by 1000 gives seconds to match the view
        // model's time units, e.g. 180000 ms becomes 180.0.
        val duration = viewModel.arguments.mediaFile.duration / 1000.0
        // Any earlier timer is cancelled first, so repeated play calls do not stack several
        // checkers.
        stopPositionTimer()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    handler.post { checkPlaybackEnd(this@ChooseSongImportSongCropPresenter, duration) }
                }
            }, 0, 100)
        }
    }

    private fun checkPlaybackEnd(
        presenter: ChooseSongImportSongCropPresenter,
        duration: Double
    ) {
        // An end time of -1.0 falls back to the full duration, so with no end set on a 180.0 s
        // file the check pauses only after 180000 ms.
        val endTime = if (presenter.viewModel.endTime != -1.0) presenter.viewModel.endTime else duration
        if (presenter.player.currentPosition > (endTime * 1000).toLong()) {
            presenter.pause()
        }
    }

    private fun stopPositionTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player = ExoPlayer.Builder(this.context).setMediaSourceFactory(ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this.context)))
            .build()
        player.setMediaItem(MediaItem.fromUri(viewModel.arguments.mediaFile.uri))
        player.prepare()
        seekToStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped before the player is released, so no new position checks are
        // scheduled against it.
        stopPositionTimer()
        player.release()
        playbackThread.quitSafely()
    }

    fun seekToStart() {
        player.seekTo((viewModel.startTime * 1000).toLong())
    }

    fun startMV() {
        launchWithLoading {
            val uri = viewModel.arguments.mediaFile.uri
            val uriString = uri.toString()
            val md5 = MD5Utils.md5OfString(uriString)

            // The MD5 of the uri string names the target file and is also stored on the audio
            // record, so the same source always maps to the same file.
            val target = SolrozoFileManager.getAudioFile(md5)
                    val file = viewModel.arguments.mediaFile
                    val startTime = viewModel.startTime
                    val endTime = viewModel.endTime
                    CropUtils.crop(
                        this@ChooseSongImportSongCropPresenter.context,
                        file, target, startTime, endTime, dispatcher
                    )
                    // The duration field is the cropped length in milliseconds, e.g. a start of
                    // 12.0 and an end of 42.5 give 30500.
                    val defaultAudio = MVAudio(
                        uriString,
                        "",
                        file.title,
                        file.artist,
                        ((viewModel.endTime - viewModel.startTime) * 1000).toInt(),
                        ImportType.NativeSong,
                        emptyList(),
                        LyricsType.Lrc,
                        null,
                        md5,
                        null,
                        null
                    )
                    // The lyrics file is written on the IO dispatcher before the creation flow
                    // starts with this audio.
                    withContext(Dispatchers.IO) {
                        LyricsUtils.writeLyricsFile(defaultAudio)
                    }
                    CreateManager.startMVWithAudio(defaultAudio)
        }
    }

    fun play() {
        player.playWhenReady = true
        startPositionTimer()
    }

    fun pause() {
        player.playWhenReady = false
        stopPositionTimer()
    }



}
