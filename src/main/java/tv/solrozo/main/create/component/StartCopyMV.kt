/*
 * Prepares a copy of an MV template, then moves to the next screen. It fetches the config info,
 * downloads and decodes the config file, builds a work, downloads the work's resources and refines
 * the work. It then opens either the song screen or the lyrics screen on the main thread. Any
 * failure on this path goes to callback, and the flow stops before navigation.
 */
package tv.solrozo.main.create.component

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import kotlinx.serialization.StringFormat

import tv.solrozo.base.jsonEncoder
import tv.solrozo.base.router
import tv.solrozo.main.base.model.VideoTemplate
import tv.solrozo.main.create.mv.ChooseLyricsArguments
import tv.solrozo.main.create.mv.ChooseLyricsFragment
import tv.solrozo.main.create.mv.choosesong.ChooseSongArguments
import tv.solrozo.main.create.mv.choosesong.ChooseSongFragment
import tv.solrozo.main.io.FileManager

internal suspend fun startCopyMV(
    template: VideoTemplate, isOwner: Boolean,
    callback: (Throwable?) -> Unit, chooseSong: Boolean
) {
    try {
        val configInfo = VideoManager.requestConfigInfo(template)
        val configUrl = configInfo.config_path
        val configFile = FileManager.getConfigCachePathWithUrl(configUrl)
        // The config goes to a cache path derived from its URL. This download must finish before
        // readText below reads the file.
        VideoManager.downloadResource(configUrl, configFile, true)

        val encoder: StringFormat = jsonEncoder
        // A malformed config makes decoding throw, and the catch at the end reports it.
        val mvVideoTemplate: MVVideoTemplate = encoder.decodeFromString(
            encoder.serializersModule.serializer<MVVideoTemplate>(), configFile.readText()
        )

        // The work is created first because its renderTemplateType and id are passed to the
        // resource download.
        val work = mvVideoTemplate.createMVWork(isOwner)
        VideoManager.downloadMVVideoTemplateResources(
            mvVideoTemplate, isOwner, work.renderTemplateType, work.id
        )
        // These run only after all resources have been downloaded.
        VideoManager.filterMVWorkInvalidResources(work)
        VideoManager.updateRenderTemplate(work)

        // Success is reported before navigation. If the navigation block throws, the catch calls
        // callback again, this time with the error.
        callback(null)

        //返回主线程跳转到下一步
        withContext(Dispatchers.Main) {
            // The song screen also receives the song name taken from the decoded template's audio.
            if (chooseSong) {
                router.screenNavigator?.pushScreen(
                    ChooseSongFragment::class.java,
                    ChooseSongArguments(
                        work, work.isRecite,
                        configInfo.same_id, mvVideoTemplate.audio.song_name
                    )
                )
            } else {
                router.screenNavigator?.pushScreen(
                    ChooseLyricsFragment::class.java,
                    ChooseLyricsArguments(work, configInfo.same_id)
                )
            }
        }

    } catch (throwable: Throwable) {
        // Errors from any step above end up here.
        callback(throwable)
    }
}
