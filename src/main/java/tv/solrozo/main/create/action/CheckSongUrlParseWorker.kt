/*
 * Synchronous worker that reports, as an ActionResult, whether the url in a SongParseData can be
 * turned into a SongLink.
 */
package tv.solrozo.main.create.action

import kotlin.reflect.KClass
import tv.solrozo.base.ActionResult
import tv.solrozo.base.ModelWorker
import tv.solrozo.main.base.model.SongParseData
import tv.solrozo.main.create.component.lyricsparser.SongLink

class CheckSongUrlParseWorker : ModelWorker<SongParseData, ActionResult>() {
    override fun getParamType(): KClass<SongParseData> = SongParseData::class

    override fun doAction(param: SongParseData): ActionResult {
        val link = SongLink.createSongLink(param.url)
        // The result is true only when createSongLink returned non-null, and the link itself is
        // discarded.
        return ActionResult(link != null)
    }
}
