/*
 * Rebuilds a draft VLog from its remote config: it downloads and decodes the template, builds a
 * work merged with the online draft data, saves it, fetches and filters its resources, then opens
 * the script screen. Any thrown error goes to the callback instead.
 */
package tv.solrozo.main.create.component

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import tv.solrozo.base.jsonEncoder
import tv.solrozo.base.router
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.create.vlog.script.ScriptArguments
import tv.solrozo.main.create.vlog.script.ScriptFragment

internal suspend fun loadDraftVLog(
    configUrl: String,
    isOwner: Boolean,
    onlineData: GetDraftResponseItem,
    callback: (Throwable?) -> Unit
) {
    try {
        val configFile = FileManager.getConfigCachePathWithUrl(configUrl)
        // The config is read back from this cache file below, so the download must finish first.
        VideoManager.downloadResource(configUrl, configFile, true)
        val template = jsonEncoder.decodeFromString<VLogVideoTemplate>(
            configFile.readText()
        )
        val work = template.createVLogWork(isOwner)
        VideoManager.updateWorkEntity(work, onlineData)
        WorkManager.saveWorkData(work)
        // Runs after saving and is given the saved work's id.
        VideoManager.downloadVLogVideoTemplateResources(template, isOwner, work.id)

        VideoManager.filterVLogWorkInvalidResources(work)
        VideoManager.updateRenderTemplate(work)
        callback(null)
        // Jump to [ScriptFragment]
        withContext(Dispatchers.Main) {
            // If no navigator is set, no screen opens.
            router.screenNavigator?.pushScreen(
                ScriptFragment::class.java,
                ScriptArguments(work, onlineData.same_id),
            )
        }
    } catch (e: Throwable) {
        callback(e)
    }
}
