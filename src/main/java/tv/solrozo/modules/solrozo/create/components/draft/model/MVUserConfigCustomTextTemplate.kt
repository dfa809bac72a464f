/*
 * Serializable draft model that lazily creates one cached native LyricsCustomTemplateConfig and
 * rewrites its fields on every getNativeObject call. The header and lyrics native values come from
 * the caller, not from this model's own lyrics and header properties, while text comes from the
 * nested text model. destroy releases the text child, then the cached object.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.mv.LyricsCustomTemplateConfig
import tv.solrozo.renderer.renderer.mv.TemplateConfigHeader
import tv.solrozo.renderer.renderer.mv.TemplateConfigLyrics

@Serializable
class MVUserConfigCustomTextTemplate(
    var lyrics: MVConfigTemplate? = null,
    var header: MVConfigTemplate? = null,
    var text: MVUserConfigCustomTextTemplateText? = null,
) : BaseModel() {
    @Transient
    private var _nativeObject: LyricsCustomTemplateConfig? = null

    private fun createNativeObject(): LyricsCustomTemplateConfig {
        return LyricsCustomTemplateConfig().init()
    }

    private fun setNativeObjectValue(config: LyricsCustomTemplateConfig, lyrics: TemplateConfigLyrics?, header: TemplateConfigHeader?) {
        config.header = header
        config.lyrics = lyrics
        config.text = text?.getNativeObject()
    }

    fun destroy() {
        text?.destroy()

        _nativeObject?.__destroy__()
        _nativeObject = null
    }

    fun getNativeObject(lyrics: TemplateConfigLyrics?, header: TemplateConfigHeader?): LyricsCustomTemplateConfig {
        // The also block runs only when a new object is created, and it stores that object so
        // later calls reuse it.
        val config = _nativeObject ?: createNativeObject()
            .also { _nativeObject = it }

        setNativeObjectValue(config, lyrics, header)
        return config
    }
}
