/*
 * Opens an online draft as an MV work, using the config JSON found at the given URL. It downloads
 * and parses the config and builds an owned work. It copies the draft's data into that work and
 * saves it, then downloads the resources, drops invalid ones and updates the render template.
 * Success is reported through the callback before the lyrics screen is pushed. Any thrown error
 * goes to the callback.
 */
package tv.solrozo.main.create.component

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import tv.solrozo.base.jsonEncoder
import tv.solrozo.base.router
import tv.solrozo.main.create.mv.ChooseLyricsArguments
import tv.solrozo.main.create.mv.ChooseLyricsFragment
import tv.solrozo.main.io.FileManager

class StartMVOnlineTask(
    private val configUrl: String, private val onlineData: GetDraftResponseItem, private val callback: (Throwable?) -> Unit
) {

    suspend fun run() {
        try {
            val file = FileManager.getConfigCachePathWithUrl(configUrl)
            VideoManager.downloadResource(configUrl, file, overwrite = true)
            val videoTemplate = jsonEncoder.decodeFromString<MVVideoTemplate>(file.readText())
            val work = videoTemplate.createMVWork(isOwner = true)
            VideoManager.updateWorkEntity(work, onlineData)
            // The work is saved before the resource download, so the saved work data stays even if
            // a later step throws.
            WorkManager.saveWorkData(work)
            VideoManager.downloadMVVideoTemplateResources(
                videoTemplate, isOwner = true, work.renderTemplateType, work.id
            )
            VideoManager.filterMVWorkInvalidResources(work)
            VideoManager.updateRenderTemplate(work)
            callback(null)
            withContext(Dispatchers.Main) {
                // If there is no screen navigator, nothing opens, but the callback has already
                // reported success.
                router.screenNavigator?.pushScreen(ChooseLyricsFragment::class.java, ChooseLyricsArguments(work, onlineData.same_id))
            }
        } catch (exception: Throwable) {
            callback(exception)
        }
    }
}
