/*
 * Copies a VLog template into a new local work. It fetches the template's config info, then
 * downloads the config JSON into the cache and parses it. It then builds the work, downloads its
 * resources, drops invalid ones and updates its render template. The callback gets null before the
 * copy is shown on the main thread, or gets any error thrown on the way.
 */
package tv.solrozo.main.create.component

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import tv.solrozo.base.jsonEncoder
import tv.solrozo.main.base.model.VideoTemplate
import tv.solrozo.main.io.FileManager

/**
 * 复刻VLog
 */
class StartCopyVLogTask(private val template: VideoTemplate, private val isOwner: Boolean, private val callback: (Throwable?) -> Unit) {

    suspend fun run() {
        try {
            val configInfo = VideoManager.requestConfigInfo(template)
            val file = FileManager.getConfigCachePathWithUrl(configInfo.config_path)
            VideoManager.downloadResource(configInfo.config_path, file, overwrite = true)
            val videoTemplate = jsonEncoder.decodeFromString<VLogVideoTemplate>(file.readText())
            val work = videoTemplate.createVLogWork(isOwner)
            // This runs after the work is built because the download needs the new work's id.
            VideoManager.downloadVLogVideoTemplateResources(videoTemplate, isOwner, work.id)
            VideoManager.filterVLogWorkInvalidResources(work)
            VideoManager.updateRenderTemplate(work)
            callback(null)
            withContext(Dispatchers.Main) {
                showCopiedVLog(work, configInfo)
            }
        } catch (exception: Throwable) {
            callback(exception)
        }
    }
}
