/*
 * Lets the user pick a video for upload: it loads the device's videos and, for a chosen clip,
 * ensures a cached local copy, fills in missing size and duration, and decides whether the clip
 * must be cropped, is already known to the server, or needs transcoding. Progress and outcome go
 * to the view model's LiveData (compressState, changedIndex, progress). The fields description and
 * title carry the file's MD5 digest and the path of the file to use. Transcoding runs as a
 * channelFlow that reports fractions of the clip's duration. generateVideoProgress relays those
 * fractions and rethrows failures, so checkExistsAndCompress posts Failed.
 */
package tv.solrozo.modules.solrozo.scene

import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.media.UpdatedMediaFile
import tv.solrozo.components.ui.ChooseMaterialLocalDataViewModel
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.libraries.utils.isLocalUri
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.VideoTranscoder

class UploadChooseMaterialPresenter :
    BasePresenter<NoneArguments, UploadChooseMaterialViewModel>() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs in viewModelScope. Start is posted first, and each path then ends in one of Failed,
     * Crop, Succeed or Exists. Compress may be posted before Succeed.
     */
    fun checkExistsAndCompress(
        pos: Int,
        mediaFile: MediaFile,
    ) {
        viewModel.viewModelScope.launch {
            var retriever: MediaMetadataRetriever? = null
            try {
                viewModel.compressState.postValue(CompressState.Start)
                // The local export does blocking file I/O, so it runs on the IO dispatcher. A
                // missing copy that cannot be exported ends the flow with Failed.
                if (!withContext(Dispatchers.IO) { ensureLocalFile(mediaFile) }) {
                    viewModel.compressState.postValue(CompressState.Failed)
                    return@launch
                }
                // The index is posted only once a local copy is known to exist.
                viewModel.changedIndex.postValue(pos)

                // Metadata is read only when a dimension is zero, and duration is then overwritten
                // too. Otherwise the stored duration is trusted.
                if (mediaFile.width == 0 || mediaFile.height == 0) {
                    // The retriever is kept in the outer variable so the finally block releases it
                    // even if extraction throws.
                    withContext(Dispatchers.IO) { MediaMetadataRetriever().also { retriever = it }.let {
                        it.setDataSource(
                            Material.resolveFilePath(false, mediaFile.uri, mediaFile.extName),
                        )

                        mediaFile.width =
                            it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                .toInt()
                        mediaFile.height =
                            it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                .toInt()

                        // 获取视频时长，单位为毫秒
                        mediaFile.duration = it.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_DURATION,
                        )!!
                            .toLong()
                    } }
                }

                // Duration is in milliseconds: 30 000 passes, but 30 001 asks the user to crop
                // instead.
                if (mediaFile.duration > 30_000) {
                    viewModel.compressState.postValue(CompressState.Crop)
                    return@launch
                }

                val filePath = Material.resolveFilePath(false, mediaFile.uri, mediaFile.extName)
                // The MD5 digest identifies the file to the server and is kept in
                // viewModel.description.
                val description = withContext(Dispatchers.IO) { MD5Utils.getFileMD5(File(filePath)) }

                viewModel.description = description

                val req = SceneVerifyRequest(description)
                val resp =
                    NetworkManager.request(
                        req,
                        SceneVerifyResponse::class,
                    )
                        .data

                // When the server already has this digest, only Exists is posted and no title is
                // set.
                if (!resp.exists) {
                    // Bits per second, for example 10 000 000 bytes over 20 000 ms gives 80 000
                    // 000 / 20.0 = 4 000 000.
                    val bps = File(filePath).length() * 8 / (mediaFile.duration / 1000.0)
                    val video_bit_rate =
                        SolrozoModule.config.transcode.encode_param.video_bit_rate

                    // With a configured rate of 2 000 000 the threshold is 3 000 000, so the
                    // example above is transcoded.
                    if (bps > video_bit_rate * 1.5) {
                        // Title is first set to the compressed target path. A file already there
                        // from an earlier run is reused without transcoding.
                        viewModel.title =
                            Material.resolveFilePathAt(
                                false,
                                mediaFile.uri,
                                null,
                                mediaFile.extName,
                            )
                        if (File(viewModel.title).exists()) {
                            viewModel.compressState.postValue(CompressState.Succeed)
                            return@launch
                        }
                        viewModel.compressState.postValue(CompressState.Compress)
                        // Suspends until the transcode flow finishes. A rethrown error lands in
                        // the catch below.
                        generateVideoProgress(filePath, mediaFile)
                    } else {
                        // Below the threshold the cached original is used as is.
                        viewModel.title = filePath
                    }

                    viewModel.compressState.postValue(CompressState.Succeed)
                } else {
                    viewModel.compressState.postValue(CompressState.Exists)
                }
            } catch (e: Throwable) {
                // Any error, including one rethrown from transcoding, is reported and ends in
                // Failed.
                handleError(e)

                viewModel.compressState.postValue(CompressState.Failed)
            } finally {
                retriever?.release()
            }
        }
    }

    /**
     * 缓存中没有该文件时，需要先将其导出到缓存，然后才可以进行后续处理
     */
    private fun ensureLocalFile(file: MediaFile): Boolean {
        // This is the same path checkExistsAndCompress resolves, so the later steps find the
        // exported file.
        val tempFile = File(Material.resolveFilePath(false, file.uri, file.extName))

        if (!tempFile.exists()) {
            // A non-local uri with no cached copy cannot be exported and yields false.
            if (file.uri.isLocalUri) {
                try {
                    MediaManager.exportToFileSync(
                        context,
                        file.uri,
                        tempFile,
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    return false
                }
            } else {
                return false
            }
        }

        return true
    }

    private fun generateVideo(
        videoPath: String,
        tempFile: File,
        mediaFile: MediaFile,
    ): Flow<GenerateProgress> =
        channelFlow {
            // The transcode runs on the Default dispatcher. An exception thrown there escapes the
            // channelFlow block to the collector's catch.
            withContext(Dispatchers.Default) {
                generateVideoWork(videoPath, tempFile, this@UploadChooseMaterialPresenter, mediaFile, this@channelFlow)
            }

            // generateVideoWork closes the channel itself on success, so this returns right away.
            awaitClose { }
        }

    /**
     * Transcodes videoPath into tempFile (the configured size and bit rate), sending progress as
     * a 0..1 fraction of the clip's duration, then moves the result to the compressed path kept in
     * viewModel.title and closes the channel. A failure is thrown and leaves the channel to the
     * flow's catch.
     */
    private suspend fun generateVideoWork(
        videoPath: String,
        tempFile: File,
        presenter: UploadChooseMaterialPresenter,
        mediaFile: MediaFile,
        channel: ProducerScope<GenerateProgress>,
    ) {
        // MediaFile.duration is in milliseconds; the transcoder reports seconds.
        val duration = mediaFile.duration / 1000.0
        VideoTranscoder(File(videoPath), tempFile, progressCallback = { seconds ->
            if (duration > 0) {
                // trySend does not suspend inside the callback. With a 20.0 s clip, 5 s sends 0.25
                // and 25 s is clamped to 1.0. A zero duration sends nothing.
                channel.trySend(GenerateProgress((seconds / duration).coerceIn(0.0, 1.0).toFloat()))
            }
        }).startAndAwait()
        val outputFile = File(presenter.viewModel.title)
        outputFile.parentFile?.mkdirs()
        // Any old file at the target is removed before the move.
        outputFile.delete()
        // renameTo can fail, for example across file systems, so the fallback copies with
        // overwrite and then deletes the temp file.
        if (!tempFile.renameTo(outputFile)) {
            tempFile.copyTo(outputFile, true)
            tempFile.delete()
        }
        // A final 1f makes progress end full even if the callbacks never reached it.
        channel.trySend(GenerateProgress(1f))
        channel.close()
    }

    private suspend fun generateVideoProgress(
        videoPath: String,
        file: MediaFile,
    ) {
        val tempFile = SolrozoFileManager.getUriTempFile(file.uri, null, file.extName)

        // Progress floats are widened to Double for the LiveData.
        generateVideo(videoPath, tempFile, file)
            .onCompletion { }
            .catch {
                // On failure the temp output is removed and the error reported, then rethrown so
                // the caller posts Failed.
                tempFile.deleteRecursively()
                handleError(it)

                throw it
            }
            .collect { generateProgress ->
                viewModel.progress.postValue(generateProgress.progress * 1.0)
            }
    }

    /**
     * The activity-scoped ChooseMaterialLocalDataViewModel shares the scanned list across screens
     * of the same activity.
     */
    fun loadMaterials(
        callback: (Result<List<MediaFile>, Throwable>) -> Unit,
        updateCallback: (Result<UpdatedMediaFile, Throwable>) -> Unit,
    ) {
        // The presenter's own list short-circuits everything, including the rescan.
        if (viewModel.mediaFiles.isNotEmpty()) {
            callback(Result(viewModel.mediaFiles))
            return
        }

        val chooseMaterialLocalDataViewModel =
            ViewModelProvider(activity)[ChooseMaterialLocalDataViewModel::class.java]
        // A shared list is delivered at once. The callback then fires again when the rescan below
        // finishes.
        if (chooseMaterialLocalDataViewModel.videos.isNotEmpty()) {
            viewModel.mediaFiles = chooseMaterialLocalDataViewModel.videos
            callback(Result(viewModel.mediaFiles))
        }

        // The scan runs only while the fragment is attached to an activity. updateCallback is
        // passed through unchanged.
        fragment?.activity?.also { activity ->
            MediaManager.scanVideosAsync(activity, { result ->
                try {
                    val mediaFiles = result.get()

                    // The result is stored in both places, so the next call returns early at the
                    // first check.
                    chooseMaterialLocalDataViewModel.videos = mediaFiles
                    viewModel.mediaFiles = mediaFiles

                    callback(
                        Result(
                            chooseMaterialLocalDataViewModel.videos,
                        ),
                    )
                } catch (e: Throwable) {
                    // A failed scan is delivered as an error Result, and the stored lists are left
                    // unchanged.
                    callback(Result(e))
                }
            }, updateCallback)
        }
    }
}
