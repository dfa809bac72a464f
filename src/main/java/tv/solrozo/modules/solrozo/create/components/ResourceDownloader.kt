/*
 * Downloads every remote file that an MV config or template points to, each to a local path. Each
 * URL is recorded once in a shared key set and launched as its own coroutine on Dispatchers.IO,
 * and its Job is added to a shared list. The callers then join all jobs and rethrow a recorded
 * error. downloadResource turns NetworkManager's listener callbacks into one suspending call.
 * Filling the set and list must finish before the joins start.
 */
package tv.solrozo.modules.solrozo.create.components

import java.io.File
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.solrozo.base.http.DownloadListener
import tv.solrozo.base.http.DownloadRequest
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate

object ResourceDownloader {

    /**
     * Queues the template's h, s and v files and then each listed resource. A template already
     * seen in the same batch adds no jobs, because the shared key set filters its URLs.
     */
    fun collectTemplateJobs(
        fileKeySet: HashSet<String>,
        jobs: ArrayList<Job>,
        template: MVConfigTemplate,
        onError: (Throwable) -> Unit
    ) {
        fun enqueue(url: String, localPath: File) {
            enqueueResourceJob(fileKeySet, jobs, url, localPath, onError)
        }
        enqueue(template.template_h, template.localPathH)
        enqueue(template.template_s, template.localPathS)
        enqueue(template.template_v, template.localPathV)
        template.resource.forEach { r ->
            enqueue(r.resource_path, r.getLocalPath())
        }
    }

    suspend fun downloadResource(
        url: String,
        file: File,
        overwrite: Boolean = false
    ) {
        // Suspends until the listener reports completion or failure. A failure is thrown from this
        // call. The overwrite flag is passed through as isForceOverwrite.
        suspendCancellableCoroutine<Unit> { cont ->
            val request = NetworkManager.startDownload(
                DownloadRequest(url = url, file, isForceOverwrite = overwrite),
                false,
                object : DownloadListener {
                    override fun onComplete(request: DownloadRequest) {
                        cont.resumeWith(Result.success(Unit))
                    }

                    override fun onFailure(request: DownloadRequest, error: Throwable) {
                        cont.resumeWith(Result.failure(error))
                    }

                    override fun onProgress(request: DownloadRequest, bytesRead: Long, contentLength: Long) {
                        // no-op
                    }
                }
            )
            // If the waiting coroutine is cancelled, the network request is cancelled too. Any
            // exception from cancel() is swallowed so that it does not escape the cancellation
            // handler.
            cont.invokeOnCancellation {
                try {
                    request.cancel()
                } catch (_: Throwable) {
                }
            }
        }
    }

    fun enqueueResourceJob(
        fileKeySet: HashSet<String>,
        jobs: ArrayList<Job>,
        url: String,
        file: File,
        onError: (Throwable) -> Unit
    ) {
        // Each raw path is downloaded only once per batch
        if (fileKeySet.contains(url)) return
        // Only the raw URL is the key, not the target file. If the same URL comes with a second
        // file, only the first file is downloaded.
        fileKeySet.add(url)
        jobs.add(
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The raw path is converted with UrlUtils.toCdnUrl only at download time,
                    // after the duplicate check.
                    downloadResource(UrlUtils.toCdnUrl(url), file)
                } catch (e: Throwable) {
                    // Each failure is passed on to onError instead of cancelling the other jobs,
                    // so the rest of the batch keeps downloading.
                    onError(e)
                }
            }
        )
    }

    suspend fun downloadMVTemplate(template: MVConfigTemplate) {
        val jobs = ArrayList<Job>()
        val set = HashSet<String>()
        // Holds the last reported failure. If several jobs fail, later ones overwrite earlier
        // ones, and only one error is thrown.
        var error: Throwable? = null
        collectTemplateJobs(set, jobs, template) { e -> error = e }
        // Every job is awaited before any error is rethrown, so no download is still running when
        // this returns or throws.
        jobs.forEach { it.join() }
        error?.let { throw it }
    }

    suspend fun downloadMVConfigResources(
        mvConfig: MVConfig,
        compressSegments: Boolean,
        compressOverlay: Boolean
    ) {
        val jobs = ArrayList<Job>()
        val set = HashSet<String>()
        var error: Throwable? = null

        fun enqueue(url: String, file: File) {
            enqueueResourceJob(set, jobs, url, file) { e -> error = e }
        }

        fun collectTemplate(template: MVConfigTemplate?) {
            if (template == null) return
            collectTemplateJobs(set, jobs, template) { e -> error = e }
        }

        val audio = mvConfig.audio
        enqueue(audio.audio_path, audio.getAudioLocalPath())
        // The accompaniment is queued only when its path is non-null and non-empty.
        audio.online_data?.accompaniment_path?.let { acc ->
            if (acc.isNotEmpty()) {
                enqueue(acc, audio.getAccompanyLocalPath())
            }
        }

        // A segment file is queued only if shouldContain accepts it under the two compress flags.
        // compress_path is preferred when it is non-null; otherwise path is used.
        mvConfig.segments.forEach { seg ->
            seg.files.filter { it.shouldContain(compressSegments, compressOverlay) }.forEach { f ->
                enqueue(f.compress_path ?: f.path, f.localPath)
            }
            seg.recording?.let { rec ->
                enqueue(rec.compress_path ?: rec.path, rec.localPath)
            }
            seg.overlay?.let { overlay ->
                collectTemplate(overlay.template)
                overlay.files.filter { it.file.shouldContain(compressSegments, compressOverlay) }.forEach { f ->
                    enqueue(f.file.compress_path ?: f.file.path, f.file.localPath)
                }
            }
        }

        // Each recording queues its audio file, an optional denoised audio file, and its own path.
        mvConfig.recordings.forEach { rec ->
            enqueue(rec.audio_file.path, rec.audio_file.resolveFile())
            rec.denoise_audio_file?.let { denoise ->
                enqueue(denoise.path, denoise.resolveFile())
            }
            enqueue(rec.path, rec.localPath)
        }

        mvConfig.album?.segments?.forEach { seg ->
            seg.files.forEach { f ->
                enqueue(f.compress_path ?: f.path, f.localPath)
            }
            collectTemplate(seg.template)
        }

        collectTemplate(mvConfig.template)
        mvConfig.custom_template?.let { ct ->
            collectTemplate(ct.video)
            ct.text?.let { text ->
                collectTemplate(text.header)
                collectTemplate(text.lyrics)
                // Each text style's font resource is queued directly, not as a template.
                text.text?.let { inner ->
                    inner.title?.font?.resource?.let { r -> enqueue(r.resource_path, r.getLocalPath()) }
                    inner.subtitle?.font?.resource?.let { r -> enqueue(r.resource_path, r.getLocalPath()) }
                    inner.editor?.font?.resource?.let { r -> enqueue(r.resource_path, r.getLocalPath()) }
                    inner.lyrics?.font?.resource?.let { r -> enqueue(r.resource_path, r.getLocalPath()) }
                }
            }
        }

        // All the nested templates share this batch's key set, so a file that several sections
        // refer to is downloaded once.
        jobs.forEach { it.join() }
        error?.let { throw it }
    }
}
