/*
 * Starts creation tasks for VLog and MV works and holds the download and bookkeeping steps they
 * use. Each public start call launches a coroutine in GlobalScope that runs a matching task
 * function with the caller's error callback. downloadResource turns NetworkManager's
 * listener-based download into a suspending call. The two template downloaders use it: they fetch
 * the audio first, then fetch the user files in parallel, each distinct CDN URL once, wait for all
 * of them, rethrow a failure, and only then fetch the render template. The other helpers save
 * draft metadata, drop small or missing user files, pick a default render template and request
 * config data.
 */
package tv.solrozo.main.create.component

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.solrozo.base.BusinessException
import tv.solrozo.main.base.component.UrlManager
import tv.solrozo.main.base.model.VideoTemplate
import tv.solrozo.main.create.model.TemplateInfo
import tv.solrozo.main.create.model.Work
import tv.solrozo.main.create.mv.model.MVWork
import tv.solrozo.main.create.vlog.model.Accompany
import tv.solrozo.main.create.vlog.model.ChildrenAge
import tv.solrozo.main.create.vlog.model.Relation
import tv.solrozo.main.create.vlog.model.TripMode
import tv.solrozo.main.create.vlog.model.VLogWork
import tv.solrozo.main.database.WorkState
import tv.solrozo.network.DownloadRequest
import tv.solrozo.network.NetworkManager
import tv.solrozo.renderer.Renderer

object VideoManager {

    fun startVLog(type: Int,
                  keyword: String? = null,
                  tripMode: List<TripMode>? = null,
                  age: ChildrenAge? = null,
                  relation: Relation? = null,
                  accompany: Accompany? = null,
                  callback: (Throwable) -> Unit) {
        // GlobalScope ties the work to no caller scope, so this returns at once and the task is
        // not cancelled along with a screen or caller; the callback is handed to the task.
        GlobalScope.launch {
            startVLogTask(type, keyword, tripMode, age, relation, accompany, callback)
        }
    }

    fun startVLogWithDefaultTemplate(vlogTemplate: VLogVideoTemplate, callback: (Throwable) -> Unit) {
        GlobalScope.launch {
            startVLogWithDefaultTemplateTask(vlogTemplate, callback)
        }
    }

    fun startVLog(configUrl: String, isOwner: Boolean, onlineData: GetDraftResponseItem, callback: (Throwable) -> Unit) {
        GlobalScope.launch {
            startVLogFromConfigTask(configUrl, isOwner, onlineData, callback)
        }
    }

    fun startCopyVLog(template: VideoTemplate, isOwner: Boolean, callback: (Throwable) -> Unit) {
        GlobalScope.launch {
           startCopyVLogTask(template, isOwner, callback)
        }
    }

    fun startVLog(work: VLogWork, callback: (Throwable) -> Unit) {
        GlobalScope.launch {
            startVLogWorkTask(work, callback)
        }
    }

    fun startMV(work: MVWork, callback: (Throwable) -> Unit) {
        GlobalScope.launch {
            startMVWorkTask(work, callback)
        }
    }

    fun startMV(configUrl: String, onlineData: GetDraftResponseItem, callback: (Throwable) -> Unit) {
        GlobalScope.launch {
            startMVFromConfigTask(configUrl, onlineData, callback)
        }
    }

    fun startCopyMV(template: VideoTemplate, chooseSong: Boolean, isOwner: Boolean, callback: (Throwable) -> Unit) {
        GlobalScope.launch {
            startCopyMVTask(template, isOwner, callback, chooseSong)
        }
    }

    internal suspend fun downloadResource(url: String, file: File, forceDownload: Boolean = false) {
        // The listener built from the continuation is what resumes this call, and cancelling the
        // coroutine is passed on to the request through the cancel handler.
        suspendCancellableCoroutine<Unit> {
            val request = NetworkManager.download(DownloadRequest(url, file, forceDownload), downloadListener(it))
            it.invokeOnCancellation(downloadCancelHandler(request))
        }
    }

    /**
     * 下载VLog模版用户照片
     */
    private suspend fun downloadVLogVideoTemplateResources(videoTemplate: VLogVideoTemplate,
                                                   isOwner: Boolean,
                                                   workId: String) {
        val audioUrl = UrlManager.getCDNUrl(videoTemplate.audio.audio_path)
        val audioCoverUrl = UrlManager.getCDNUrl(videoTemplate.audio.cover)
        // Audio and cover download one after the other before any parallel job starts, so a
        // failure here throws before user files are touched.
        downloadResource(audioUrl, videoTemplate.audioPath)
        downloadResource(audioCoverUrl, videoTemplate.audioCoverPath)
        val fileUrls = HashSet<String>()
        var exception: Throwable? = null
        val jobs = mutableListOf<Job>()
        for (segment in videoTemplate.segments) {
            // Non-owners only get files that carry a scene, and files with an empty downloadPath
            // are always skipped.
            val files = segment.files.filter { (isOwner || it.scene != null) && it.downloadPath.isNotEmpty() }
            for (f in files) {
                val downloadUrl = UrlManager.getCDNUrl(f.downloadPath)
                // Deduplication is by CDN URL: if two files share a URL, only the first file's
                // localPath is downloaded.
                if (!fileUrls.contains(downloadUrl)) {
                    fileUrls += downloadUrl
                    val localPath = f.localPath
                    // Each job runs in a fresh IO scope rather than as a child of this coroutine,
                    // so cancelling the caller does not cancel them; each job catches its own
                    // error so the rest keep going.
                    val job = CoroutineScope(Dispatchers.IO).launch {
                        try {
                            downloadResource(downloadUrl, localPath)
                        } catch (e: Throwable) {
                            // Shared across jobs; when several fail, whichever writes last is the
                            // one rethrown.
                            exception = e
                        }
                    }
                    jobs.add(job)
                }
            }
        }
        // All jobs are joined before an error is rethrown, so no download is still running when
        // the failure or the template download follows.
        for (job in jobs) {
            job.join()
        }
        exception?.let {
            throw it
        }
        // Reached only when every user file downloaded without error.
        RenderTemplateManager.downloadTemplate(videoTemplate.createTemplate, RenderTemplateType.VLog, workId)
    }

    /**
     * 下载MV模版用户照片
     */
    private suspend fun downloadMVVideoTemplateResources(videoTemplate: MVVideoTemplate,
                                                         isOwner: Boolean,
                                                         renderTemplateType: RenderTemplateType,
                                                         workId: String) {
        val audioUrl = UrlManager.getCDNUrl(videoTemplate.audio.audio_path)
        // Unlike the VLog path, no cover image is downloaded here.
        downloadResource(audioUrl, videoTemplate.audioPath)
        val fileUrls = HashSet<String>()
        var exception: Throwable? = null
        val jobs = mutableListOf<Job>()
        for (segment in videoTemplate.segments) {
            val files = segment.files.filter { (isOwner || it.scene != null) && it.downloadPath.isNotEmpty() }
            for (f in files) {
                val downloadUrl = UrlManager.getCDNUrl(f.downloadPath)
                if (!fileUrls.contains(downloadUrl)) {
                    fileUrls += downloadUrl
                    val localPath = f.localPath
                    val job = CoroutineScope(Dispatchers.IO).launch {
                        try {
                            downloadResource(downloadUrl, localPath)
                        } catch (e: Throwable) {
                            exception = e
                        }
                    }
                    jobs.add(job)
                }
            }
        }
        for (job in jobs) {
            job.join()
        }
        exception?.let {
            throw it
        }
        // The render template type comes from the caller instead of being fixed to VLog.
        RenderTemplateManager.downloadTemplate(videoTemplate.createTemplate, renderTemplateType, workId)
    }

    private suspend fun updateWorkEntity(work: Work, onlineData: GetDraftResponseItem) {
        // The id is set before the entity call, so the entity that is created or found sees the
        // online uuid.
        work.id = onlineData.uuid
        val workEntity = WorkManager.createWorkEntityIfNotExists(work, WorkState.Draft, onlineData.same_id)
        workEntity.draftId = onlineData.id
        workEntity.updateTime = onlineData.draft_up_time
        workEntity.logo = onlineData.draft_logo
        workEntity.title = onlineData.draft_title
        workEntity.duration = onlineData.duration
        // The fields copied from the online draft are saved only by this update.
        workEntity.update()
    }

    private fun shouldInclude(path: String): Boolean {
        val file = File(path)
        if (file.exists()) {
            // The threshold is 20 * 1024 = 20480 bytes, so a 20000-byte file is dropped and a
            // 20480-byte file is kept; a missing file is always dropped.
            return file.length() >= 20 * 1024
        } else {
            return false
        }
    }

    /**
     * 过滤无效的MV作品用户资源
     */
    private fun filterMVWorkInvalidResources(work: MVWork) {
        for (segment in work.userConfig.segments) {
            // The list is replaced with a new mutable list, and a segment can end up with no
            // files.
            segment.files = segment.files.filter { shouldInclude(it.path) }.toMutableList()
        }
    }

    /**
     * 过滤无效VLog作品用户资源
     */
    private fun filterVLogWorkInvalidResources(work: VLogWork) {
        for (segment in work.userConfig.segments) {
            segment.files = segment.files.filter { shouldInclude(it.path) }.toMutableList()
        }
    }

    private suspend fun updateRenderTemplate(work: Work) {
        RenderTemplateManager.requestTemplateList(work.renderTemplateType)
        // A default is looked up only when the work has no template chosen; a chosen template is
        // kept as is.
        if (!work.isSetTemplate) {
            val template = RenderTemplateManager.getCachedDefaultTemplate(work.renderTemplateType)
            if (template == null) {
                // With no cached default this throws, and no template download happens.
                throw BusinessException("获取模版失败")
            }
            work.template = TemplateInfo(template.template_name, template.update_time)
        }
        // Downloads either the chosen template or the default just set, under the work's id.
        RenderTemplateManager.downloadTemplate(work.template, work.renderTemplateType, work.id)
    }

    private suspend fun requestConfigInfo(template: VideoTemplate): VideoEquallyResponse {
        // The renderer is set up before the network request, so it is ready even if the request
        // fails.
        Renderer.setup()
        val response = NetworkManager.sendAndAwait(VideoEquallyRequest(template.id, template.type), VideoEquallyResponse::class)
        // Only the response's data part is returned to the caller.
        return response.data
    }
}
