/*
 * Drives a lyrics editing screen for the audio of a music-video draft. Lyrics come from a file,
 * from original lyrics or from server-side recognition, and go into viewModel.lyrics; the user can
 * then play one line's span of audio, remove lines and save the list as a JSON lyrics file.
 * onCreate must find an initialized draft and set ready, and every public entry point returns
 * early or reports an error while ready is false. Each parsed song passes through applyParsedSong,
 * which turns metadata into rows with startTime -1.0 and timed lines into rows in seconds. save
 * and writeLyricsJson turn those rows back into JSON with start in milliseconds.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import android.net.Uri
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.Timer
import java.util.TimerTask
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkBusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.libraries.utils.isHttpUri
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.chooselyrics.EditLyricsEvent
import tv.solrozo.modules.solrozo.create.components.AudioUtils
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.renderer.base.lyrics.JsonSong
import tv.solrozo.renderer.base.lyrics.KrcSong
import tv.solrozo.renderer.base.lyrics.LrcSong
import tv.solrozo.renderer.base.lyrics.Song

class EditLyricsPresenter : BasePresenter<EditLyricsArguments, EditLyricsViewModel>() {
    /**
     * Set only after onCreate finds an initialized draft. Until then player is null and the draft
     * must not be read, so the other methods check this flag first.
     */
    private var ready = false
    private var player: ExoPlayer? = null
    /**
     * Polls the player while it plays. It is replaced on each play and cancelled on pause and
     * destroy.
     */
    private var positionTimer: Timer? = null

    /**
     * The draft is looked up under ChooseLyricsFragment's scope. If it is not initialized, a toast
     * is shown and finishing is posted to run after onCreate returns; ready and player then stay
     * unset.
     */
    @OptIn(UnstableApi::class) override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.mvDraftScopedData = getScopedDataByScope(
            ChooseLyricsFragment::class.java,
            MVDraftScopedData::class.java
        )
        if (!viewModel.mvDraftScopedData.isInitialized()) {
            showToast("草稿已失效，请返回重试")
            handler.post { PageNavigator.finishWithNavigator(navigator) }
            return
        }
        ready = true

        viewModel.songDuration = viewModel.mvDraftScopedData.audioDuration
        // Starting the stop bound at songDuration means the timer pauses only at the end of the
        // song until seekToLine narrows the span.
        viewModel.lyricsStartTime = viewModel.songDuration

        val p = ExoPlayer.Builder(context)
            .setMediaSourceFactory(ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context)))
            .build()
        player = p
        // The player uses the draft's local audio file, never audio.url.
        p.setMediaItem(MediaItem.fromUri(Uri.fromFile(viewModel.mvDraftScopedData.getAudioPath())))
        p.prepare()
    }

    override fun onResume() {
        super.onResume()
        // Both resume and pause stop playback, so the page never starts playing on its own.
        pause()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer first means no new ticks are scheduled against a released player.
        stopPositionTimer()
        player?.release()
    }

    fun isSongLyrics(): Boolean = ready && viewModel.mvDraftScopedData.isSong()

    /**
     * Every 15 ms it posts to the handler a check that publishes the position as playbackTime.
     * Once the position passes lyricsStartTime, it resets that bound to songDuration and pauses.
     * For example, after seekToLine with the next line at 12.5 s, the bound is 12500, so the first
     * tick above 12500 ms pauses. Calling stopPositionTimer first keeps at most one timer alive.
     */
    private fun startPositionTimer() {
        stopPositionTimer()
        positionTimer = Timer()
        positionTimer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    player?.let {
                        if (!ready) {
                            return@let
                        }
                        val time = it.currentPosition
                        viewModel.playbackTime.postValue(time)
                        if (time > viewModel.lyricsStartTime) {
                            viewModel.lyricsStartTime = viewModel.songDuration
                            pause()
                        }
                    }
                }
            }
        }, 0L, 15L)
    }

    private fun stopPositionTimer() {
        positionTimer?.cancel()
        positionTimer = null
    }

    /**
     * Replaces the list with one placeholder row holding emptyLyricsHint at 0 s. isProtectedLine
     * treats that row as not editable, and save skips it.
     */
    fun resetLyrics() {
        if (!ready) {
            return
        }
        val items = arrayListOf(
            LyricModel(viewModel.emptyLyricsHint, 0.0),
        )
        viewModel.lyrics.postValue(items)
        viewModel.playbackTime.postValue(0)
        viewModel.hasChanges = true
    }

    fun loadData() {
        if (!ready) {
            return
        }
        launchWithLoading {
            // A null selectedPosition means the free recognition count has not been fetched yet.
            if (viewModel.selectedPosition.value == null) {
                requestRecognitionFreeCount()
            }
            // A non-empty draftText is the path of a lyrics file to import, parsed as Lrc. It is
            // cleared before parsing so a later loadData does not import it again. Otherwise the
            // draft's saved lyrics load only while the list is still null, which keeps edits
            // across repeated calls.
            if (viewModel.draftText != "") {
                val f = File(viewModel.draftText)
                viewModel.draftText = ""
                parseLyricsFile(f)
            } else if (viewModel.lyrics.value == null) {
                val audio = viewModel.mvDraftScopedData.getAudio()
                parseLyricsFile(audio.lyricsSavePath, audio.lyricsType)
            }
        }
    }

    /**
     * Returns true only when original lyrics were applied. The audio must not be Json, its url
     * must be http, and originalLyricsSavePath must exist and yield at least one line. A parse
     * failure is ignored, and the result then rests on whatever lines the song holds.
     */
    private fun loadOriginalLyrics(): Boolean {
        val audio = viewModel.mvDraftScopedData.getAudio()
        if (audio.lyricsType == LyricsType.Json) {
            return false
        }
        if (audio.url.isEmpty()) {
            return false
        }
        if (!android.net.Uri.parse(audio.url).isHttpUri) {
            return false
        }
        val file = audio.originalLyricsSavePath
        if (!file.exists()) {
            return false
        }
        val songInfo = createSong(audio.lyricsType, file, audio.duration)
        try {
            songInfo.parse()
        } catch (e: Throwable) {
        }
        if (songInfo.lines.isNotEmpty()) {
            applyParsedSong(songInfo)
            return true
        }
        return false
    }


    /**
     * Plays one line. It seeks to the line's start and lets the position timer pause at the next
     * line's start, or at songDuration for the last line. For example, with lines at 10.2 s and
     * 12.5 s, index 0 gives lyricsEndTime 10200 and lyricsStartTime 12500. Placeholder rows and
     * invalid indexes do nothing.
     */
    fun seekToLine(index: Int) {
        if (!ready) {
            return
        }

        val p = player ?: return

        if (isProtectedLine(index)) {
            return
        }

        val items = viewModel.lyrics.value ?: return

        // 目标行
        val target = items.getOrNull(index) ?: return
        val start = target.startTime

        // 下一行（用于计算结束时间）
        val next = items.getOrNull(index + 1)
        val end = next?.startTime

        // 当前行播放区间
        viewModel.lyricsEndTime = (start * 1000).toLong()
        viewModel.lyricsStartTime = if (end != null) {
            (end * 1000).toLong()
        } else {
            viewModel.songDuration
        }

        play()
    }

    /**
     * isProtectedLine also rejects out-of-range indexes, so removeAt cannot throw here. The list
     * held by the LiveData is changed in place and the same instance is posted back.
     */
    fun removeLyricLine(index: Int) {
        if (!ready) {
            return
        }
        if (isProtectedLine(index)) {
            return
        }
        val items = viewModel.lyrics.value ?: return
        items.removeAt(index)
        viewModel.lyrics.postValue(items)
        viewModel.hasChanges = true
    }

    /**
     * A missing state, a null list or an out-of-range index all count as protected, so callers can
     * use this as a bounds check. Otherwise only the placeholder row is protected.
     */
    fun isProtectedLine(index: Int): Boolean {
        if (!ready) {
            return true
        }
        val items = viewModel.lyrics.value ?: return true
        val item = items.getOrNull(index) ?: return true
        return item.text == viewModel.emptyLyricsHint
    }

    fun play() {
        if (!ready) {
            return
        }
        val p = player ?: return
        // When playback has reached the end and no line span is set, the bound equals
        // songDuration. The seek start is then reset to 0, so play restarts the song instead of
        // seeking to its end.
        if (p.currentPosition >= viewModel.songDuration && viewModel.songDuration == viewModel.lyricsStartTime) {
            viewModel.lyricsEndTime = 0
        }
        p.seekTo(viewModel.lyricsEndTime)
        p.playWhenReady = true
        startPositionTimer()
        // Flipping means the posted value always differs from the previous one, for both play and
        // pause.
        viewModel.loading.postValue(!(viewModel.loading.value ?: false))
    }

    fun pause() {
        if (!ready) {
            return
        }
        val p = player ?: return
        p.playWhenReady = false
        stopPositionTimer()
        viewModel.loading.postValue(!(viewModel.loading.value ?: false))
    }

    /**
     * Reports the requested play state, which is true even while the player is buffering.
     */
    fun isPlaying(): Boolean {
        return player?.playWhenReady == true
    }

    /**
     * With no free recognitions left and pay false, it only fetches pay info for the UI and stops.
     * Otherwise it takes lyrics from, in order, an existing transformLyricsSavePath file, the
     * original lyrics, or a new server recognition, and calls payWithDiamond after each.
     */
    fun recognize(pay: Boolean) {
        if (!ready) {
            return
        }
        launchWithLoading {
            // selectedPosition holds the free recognition count; if it is not yet known, it is
            // fetched here.
            val selectedPosition = viewModel.selectedPosition.value ?: requestRecognitionFreeCount()
            if (selectedPosition <= 0 && !pay) {
                requestPayInfo()
                return@launchWithLoading
            }
            val audio = viewModel.mvDraftScopedData.getAudio()
            val file = audio.transformLyricsSavePath
            if (file.exists()) {
                try {
                    val song = createSong(LyricsType.Lrc, file, audio.duration)
                    song.parse()
                    applyParsedSong(song)
                    payWithDiamond()
                } catch (e: Throwable) {
                    // A transformed file that fails to parse is deleted, so the next attempt
                    // submits a new recognition instead of failing again.
                    file.delete()
                    throw e
                }
            } else {
                if (loadOriginalLyrics()) { // 加载原版歌词
                    payWithDiamond()
                } else {
                    submitRecognition()
                    payWithDiamond()
                }
            }
            // Set even when recognition found no text, since queryProgress then only shows a toast
            // and returns normally.
            viewModel.hasChanges = true
        }
    }

    /**
     * Sends the transfer request and discards its data, then fetches the free count again and
     * posts it to selectedPosition.
     */
    private suspend fun payWithDiamond() {
        NetworkManager.request(
            DiamondTransferRequest(),
            EmptyModel::class,
        ).data
        requestRecognitionFreeCount()
    }

    suspend fun requestPayInfo() {
        val recognitionPayInfo = NetworkManager.request(
            RecognitionTransferDiamondRequest(),
            RecognitionTransferDiamondResponse::class,
        ).data
        viewModel.recognitionResult.postValue(recognitionPayInfo)
    }

    /**
     * The count is returned as well as posted, because postValue does not update value
     * synchronously.
     */
    suspend fun requestRecognitionFreeCount(): Int {
        val response = NetworkManager.request(
            RecognitionFreeCountRequest(),
            RecognitionFreeCountResponse::class,
        ).data
        viewModel.selectedPosition.postValue(response.recognition_free_count)
        return response.recognition_free_count
    }

    /**
     * Uses audio.url when it is http. Otherwise it uploads the local audio file under a key built
     * from the upload path and the audio hash, then submits the CDN url for that key. The task id
     * returned is kept in currentText, which queryProgress polls.
     */
    private suspend fun submitRecognition() {
        val lastDot = viewModel.mvDraftScopedData.getAudio()
        val audioUrl = if (lastDot.url.isNotEmpty()
                && android.net.Uri.parse(lastDot.url).isHttpUri
            ) {
            lastDot.url
        } else {
            val key = FileManager.buildPath(
                ConfigManager.getBaseConfig().path.upload_audio,
                lastDot.hash,
                ""
            )
            val params = FileUploadItem(key, lastDot.audioSavePath.absolutePath, true)
            UploadManager.uploadQiniu(params)
            UrlUtils.toCdnUrl(key)
        }
        val response = NetworkManager.request(
            RecognitionAudioSubmitRequest(
                audioUrl,
                lastDot.duration,
                lastDot.title.takeIf { it.isNotEmpty() },
                lastDot.artist.takeIf { it.isNotEmpty() },
            ),
            RecognitionAudioSubmitResponse::class,
        ).data
        viewModel.currentText = response.taskId
        queryProgress()
    }

    /**
     * Non-empty lyric text is written to transformLyricsSavePath and parsed, and empty text shows
     * a toast. Business code 102 and any non-business error retry after 800 ms through
     * nextQueryProgress, and other business errors propagate out of recognize. Retries recurse
     * with no count limit.
     */
    private suspend fun queryProgress() {
        try {
            val response = NetworkManager.request(
                RecognitionAudioQueryRequest(taskId = viewModel.currentText),
                RecognitionAudioQueryResponse::class,
            )
            val lyric = response.data.lyric
            if (lyric?.isNotEmpty() == true) {
                writeLines(
                    response.data.lyric ?: "",
                    viewModel.mvDraftScopedData.getAudio().transformLyricsSavePath
                )
                parseLyricsFile(viewModel.mvDraftScopedData.getAudio().transformLyricsSavePath)
            } else {
                showToast("没有识别到文字")
            }
        } catch (e: NetworkBusinessException) {
            if (e.code == 102) {
                nextQueryProgress()
            } else {
                throw e
            }
        } catch (e: Throwable) {
            nextQueryProgress()
        }
    }

    /**
     * The check comes after the delay, so a page destroyed while waiting stops polling.
     */
    private suspend fun nextQueryProgress() {
        delay(800)
        if (lifecycle.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            return
        }
        queryProgress()
    }

    /**
     * Splits on newline and writes each piece followed by the platform line separator, replacing
     * any existing file.
     */
    private fun writeLines(lines: String, file: File) {
        val list = lines.split("\n")
        if (file.exists()) {
            file.delete()
        }
        BufferedWriter(FileWriter(file)).use { writer ->
            list.forEach {
                writer.write(it)
                writer.newLine()
            }
        }
    }

    /**
     * type defaults to Lrc. A parse failure is ignored and whatever the song holds is applied,
     * which yields the placeholder row when no lines were parsed.
     */
    fun parseLyricsFile(file: File, type: LyricsType? = null) {
        val audio = viewModel.mvDraftScopedData.getAudio()
        val song = createSong(type ?: LyricsType.Lrc, file, audio.duration)
        try {
            song.parse()
        } catch (e: Throwable) {
        }
        applyParsedSong(song)
    }

    /**
     * Only builds the song; each caller runs parse before reading lines or metadata.
     */
    private fun createSong(type: LyricsType, file: File, duration: Int): Song {
        return when (type) {
            LyricsType.Krc -> KrcSong().init(file.absolutePath, null, duration, 0)
            LyricsType.Json -> JsonSong().init(file.absolutePath, null, duration, 0)
            LyricsType.Lrc -> LrcSong().init(file.absolutePath, null, duration, 0)
        }
    }

    /**
     * Puts one row per metadata key first, with startTime -1.0 and the key in textKey. Each
     * non-blank line follows, with its start converted from ms to seconds, so 12500 becomes 12.5.
     * The placeholder is added only when the song has no lines at all, so a song whose lines are
     * all blank leaves no timed rows.
     */
    private fun applyParsedSong(song: Song) {
        val metadata = song.metadata
        val metadataLyrics = arrayListOf<LyricModel>()
        metadata.getKeys().forEach { key ->
            metadataLyrics += LyricModel(
                text = metadata.getMetadata(key),
                startTime = -1.0,
                textKey = key,
            )
        }
        val parsedLines = song.lines
        val lines = arrayListOf<LyricModel>()
        lines.addAll(metadataLyrics)
        parsedLines.forEach { line ->
            val text = line.string
            val time = line.start
            if (text.trim().isNotEmpty()) {
                lines += LyricModel(
                    text = text,
                    startTime = time / 1000.0,
                )
            }
        }
        if (parsedLines.isEmpty()) {
            lines += LyricModel(
                text = viewModel.emptyLyricsHint,
                startTime = 0.0,
            )
        }
        viewModel.lyrics.postValue(lines)
        // With only metadata rows, playbackTime is left where it was.
        val firstLyric = lines.firstOrNull { it.startTime != -1.0 } ?: return
        val position = (firstLyric.startTime * 1000).toInt().toLong()
        viewModel.playbackTime.postValue(position)
    }

    /**
     * Metadata rows become top-level keys, and timed rows become objects with start in ms and
     * text. When no metadata row leads the list, ti, ar, al and offset are filled from the audio.
     * The file is named by a truncated MD5 of the JSON text, so identical content gives the same
     * hash. The callback receives null on success, or the error after handleError.
     */
    fun save(callback: (Throwable?) -> Unit) {
        if (!ready) {
            callback(IllegalStateException("draft is not initialized"))
            return
        }
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                val dot = viewModel.mvDraftScopedData.getAudio()
                val lyrics = viewModel.lyrics.value.orEmpty()
                val jsonObject = JSONObject()
                val hasMetadata = hasMetadataLine(lyrics)
                // The defaults are put before the loop, so metadata rows that come later can still
                // override them.
                if (!hasMetadata) {
                    jsonObject.put("ti", dot.title)
                    jsonObject.put("ar", dot.artist)
                    jsonObject.put("al", dot.title)
                    jsonObject.put("offset", 0)
                }
                val lyricsArray = JSONArray()
                for (item in lyrics) {
                    if (item.text == viewModel.emptyLyricsHint) {
                        continue
                    }
                    if (item.startTime == -1.0) {
                        if (item.textKey.isNotEmpty()) {
                            jsonObject.put(item.textKey, item.text)
                        }
                        continue
                    }

                    if (item.startTime < 0) {
                        continue
                    }

                    val start = (item.startTime * 1000).toInt()

                    // break drops this row and every later one, even later rows with smaller start
                    // times.
                    if (start > viewModel.songDuration) {
                        break
                    }
                    val obj = JSONObject()
                    obj.put("start", start)
                    obj.put("text", item.text)
                    lyricsArray.put(obj)
                }
                jsonObject.put("lyrics", lyricsArray)
                val tempText = jsonObject.toString()
                val urlHash = MD5Utils.truncateMd5OfString(tempText)
                val file = MVAudio.getLyricsFile(urlHash, dot.urlHash, dot.url)
                BufferedWriter(FileWriter(file)).use {
                    it.write(jsonObject.toString())
                }
                val lyricPrices = AudioUtils.getSongTags(tempText)
                // The draft's audio is replaced by a Json-typed copy. Listeners receive the new
                // lyrics path and whether anything was edited.
                // The new hash names the lyrics file written above, so lyricsSavePath points at it.
                val editedAudio = dot.copy(
                    lyricsType = LyricsType.Json,
                    tag = lyricPrices ?: emptyList(),
                    lyricsHash = urlHash,
                )
                // The audio is stored in the draft before the event is posted, so a listener
                // reading the draft sees the Json copy.
                viewModel.mvDraftScopedData.draft.songConfig.audio = editedAudio
                EventBus.getDefault().post(EditLyricsEvent(editedAudio.lyricsSavePath.absolutePath, viewModel.hasChanges))
                callback(null)
            } catch (e: Throwable) {
                handleError(e)
                callback(e)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Builds and writes the same JSON file as save, but synchronously on the calling thread,
     * without updating the draft or posting an event. It returns the hash that names the file.
     */
    fun writeLyricsJson(): String {
        val dot = viewModel.mvDraftScopedData.getAudio()
        val lyrics = viewModel.lyrics.value.orEmpty()
        val jsonObject = JSONObject()
        val hasMetadata = hasMetadataLine(lyrics)
        if (!hasMetadata) {
            jsonObject.put("ti", dot.title)
            jsonObject.put("ar", dot.artist)
            jsonObject.put("al", dot.title)
            jsonObject.put("offset", 0)
        }
        val lyricsArray = JSONArray()
        for (item in lyrics) {
            if (item.text == viewModel.emptyLyricsHint) {
                continue
            }
            if (item.startTime == -1.0) {
                if (item.textKey.isNotEmpty()) {
                    jsonObject.put(item.textKey, item.text)
                }
                continue
            }

            if (item.startTime < 0) {
                continue
            }

            val start = (item.startTime * 1000).toInt()

            if (start > viewModel.songDuration) {
                break
            }
            val obj = JSONObject()
            obj.put("start", start)
            obj.put("text", item.text)
            lyricsArray.put(obj)
        }
        jsonObject.put("lyrics", lyricsArray)
        val tempText = jsonObject.toString()
        val urlHash = MD5Utils.truncateMd5OfString(tempText)
        val file = MVAudio.getLyricsFile(urlHash, dot.urlHash, dot.url)
        BufferedWriter(FileWriter(file)).use {
            it.write(jsonObject.toString())
        }
        return urlHash
    }

    /**
     * Looks only at rows before the first timed row. It returns true if a metadata row comes
     * first, and false once a row at 0 or later appears or the list ends. Rows with other negative
     * times are skipped.
     */
    private fun hasMetadataLine(lyrics: List<LyricModel>): Boolean {
        lyrics.forEach {
            if (it.startTime == -1.0) {
                return true
            }
            if (it.startTime >= 0) {
                return false
            }
        }
        return false
    }

    /**
     * 判断是否长间隙
     */
    fun hasLongGapAfter(index: Int): Boolean {
        if (!ready) {
            return false
        }
        val lyrics = viewModel.lyrics.value
        // A missing row counts as 0 s, and a missing next row counts as the song's end in seconds.
        // For example, a row at 10 s followed by one at 13 s gives a gap of 3.0, which counts as
        // long.
        val currentTime = lyrics?.getOrNull(index)?.startTime ?: 0.0
        val nextTime = lyrics?.getOrNull(index + 1)?.startTime
            ?: (viewModel.songDuration / 1000.0)
        return (nextTime - currentTime) >= 3.0
    }
}
