/*
 * Holds the settings of a music-video draft as a serializable model and mirrors them into native
 * renderer objects. The constructor and body properties are the saved draft, while the transient
 * fields hold native handles for the user config and for the main, header and lyrics templates.
 * Those template handles are built by parsing the JSON template file that matches the chosen
 * shape. The update methods must run before getNativeObject, because setNativeObjectValue only
 * reads the template handles and never builds them. destroy releases the segments, the recordings
 * and the native handles.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.components.ui.Shape
import tv.solrozo.modules.solrozo.create.gallery.VoiceItem
import tv.solrozo.renderer.library.json.Document
import tv.solrozo.renderer.renderer.mv.TemplateConfig
import tv.solrozo.renderer.renderer.mv.TemplateConfigHeader
import tv.solrozo.renderer.renderer.mv.TemplateConfigLyrics
import tv.solrozo.renderer.renderer.mv.UserConfig

@Serializable
class MVUserConfig(
    var segments: MutableList<MVUserSegmentConfig> = mutableListOf(),
    var recordings: MutableList<MVUserRecordingFile> = mutableListOf(),
    var isAutoFillAll: Boolean = false,
    var freeStyle: Boolean = false,
    var hideHeader: Boolean = false,
    var hideLyrics: Boolean = false,
    var title: String = "",
    var subtitle: String = "",
    var editor: String = "",
    var album: MVUserConfigAlbum? = null,
    var templateConfig: MVConfigTemplate? = null,
    var customTemplateConfig: MVUserConfigCustomTemplate? = null,
) : BaseModel() {

    var rewritePlan: RewritePlan? = null

    var singer: VoiceItem? = null

    var originLyricsType: LyricsType = LyricsType.Lrc

    var imageList: List<String>? = null

    var tagId: Int = -1

    var tagName: String = ""

    var isOriginalLyrics: Boolean? = null

    var callWord: String = ""

    var show_ai_logo: Boolean = false

    var renderState: Int = RenderState.Companion.defaultState()

    // Native renderer handles; not part of the serialized draft
    @Transient
    var _nativeObject: UserConfig? = null

    @Transient
    var templateNativeObject: TemplateConfig? = null

    @Transient
    var headerTemplateNativeObject: TemplateConfigHeader? = null

    @Transient
    var lyricsTemplateNativeObject: TemplateConfigLyrics? = null

    /**
     * Builds a fresh native UserConfig through init.
     */
    private fun createNativeObject(): UserConfig {
        return UserConfig().init()
    }

    private fun createTemplateJsonDocument(
        template: MVConfigTemplate, shape: Shape
    ): Document {
        // The when is an expression with no else branch, so it must cover every Shape value, and
        // each of the three shapes picks its own local template path.
        val path = when (shape) {
            Shape.R16_9 -> template.localPathH
            Shape.R1_1 -> template.localPathS
            Shape.R9_16 -> template.localPathV
        }
        return Document.parseFile(path.absolutePath)
    }

    /**
     * Child segments and recordings are released and emptied first, then the template handles,
     * then the user config. Each handle is set to null after __destroy__, so a later
     * getNativeObject builds a new UserConfig instead of reusing a released one.
     */
    fun destroy() {
        this.segments.forEach { it.destroy() }
        this.segments.clear()
        this.recordings.forEach { it.destroy() }
        this.recordings.clear()
        this.templateNativeObject?.__destroy__()
        this.templateNativeObject = null
        this.headerTemplateNativeObject?.__destroy__()
        this.headerTemplateNativeObject = null
        this.lyricsTemplateNativeObject?.__destroy__()
        this.lyricsTemplateNativeObject = null
        this._nativeObject?.__destroy__()
        this._nativeObject = null
    }

    /**
     * Reuses the cached UserConfig when there is one, or creates and caches a new one. Every value
     * is written again on each call, so the returned handle matches the draft as it is now.
     */
    fun getNativeObject(shape: Shape, songConfig: MVSongConfig): UserConfig {
        val obj = _nativeObject ?: createNativeObject()
        this._nativeObject = obj
        this.setNativeObjectValue(obj, shape, songConfig)
        return obj
    }

    private fun setNativeObjectValue(obj: UserConfig, shape: Shape, songConfig: MVSongConfig) {
        // Each segment gets the full recordings list, so its native form is built against the same
        // recordings that are set as audios just below.
        val segments = this.segments.map { it.getNativeObject(shape, this.recordings) }
        obj.segments = segments.toTypedArray()

        val recordings = this.recordings.map { it.nativeObject }
        obj.audios = recordings.toTypedArray()

        obj.album = album?.getNativeObject(shape)

        // Writing empty strings when the song is not whole also overwrites any title left on a
        // reused object by an earlier call.
        if (songConfig.isWholeSong) {
            obj.title = title
            obj.subtitle = subtitle
            obj.editor = editor
        } else {
            obj.title = ""
            obj.subtitle = ""
            obj.editor = ""
        }

        obj.freeStyle = freeStyle
        obj.setHideHeader(hideHeader)
        obj.setHideLyrics(hideLyrics)

        // The native song config depends on whether at least one recording exists, for example an
        // empty recordings list passes false.
        val hasRecording = this.recordings.isNotEmpty()
        obj.setSongConfig(songConfig.getNativeSongConfig(hasRecording))

        // When templateNativeObject is null, the assignment is skipped and obj keeps whatever
        // templateConfig it already had.
        this.templateNativeObject?.let { obj.templateConfig = it }
        // The lyrics and header handles passed here stay null until updateLyricsTemplateConfig and
        // updateHeaderTemplateConfig have built them.
        obj.customTemplateConfig = this.customTemplateConfig?.getNativeObject(
            lyricsTemplateNativeObject, headerTemplateNativeObject
        )
    }

    fun updateAlbumTemplateConfig(shape: Shape) {
        this.album?.updateTemplateConfig(shape)
    }

    /**
     * The old header handle is destroyed before it is replaced. The parsed document is released
     * right after init, and a missing header template clears the handle.
     */
    fun updateHeaderTemplateConfig(shape: Shape) {
        val template = this.customTemplateConfig?.text?.header
        if (template != null) {
            val document = createTemplateJsonDocument(template, shape)
            this.headerTemplateNativeObject?.__destroy__()
            this.headerTemplateNativeObject = TemplateConfigHeader().init(document)
            document.__destroy__()
        } else {
            this.headerTemplateNativeObject?.__destroy__()
            this.headerTemplateNativeObject = null
        }
    }

    /**
     * Works like updateHeaderTemplateConfig, but for the custom template's lyrics entry.
     */
    fun updateLyricsTemplateConfig(shape: Shape) {
        val template = this.customTemplateConfig?.text?.lyrics
        if (template != null) {
            val document = createTemplateJsonDocument(template, shape)
            this.lyricsTemplateNativeObject?.__destroy__()
            this.lyricsTemplateNativeObject = TemplateConfigLyrics().init(document)
            document.__destroy__()
        } else {
            this.lyricsTemplateNativeObject?.__destroy__()
            this.lyricsTemplateNativeObject = null
        }
    }

    /**
     * index must be a valid position in segments, or the list access throws. A segment with no
     * overlay does nothing.
     */
    fun updateOverlayTemplateConfig(shape: Shape, index: Int) {
        val overlay = this.segments[index].overlay
        overlay?.updateTemplateConfig(shape)
    }

    /**
     * Stores a TemplateConfig parsed for the given shape, or null when templateConfig is unset.
     * The document is released inside also once init has returned.
     */
    fun updateTemplateConfig(shape: Shape) {
        this.templateNativeObject = if (this.templateConfig != null) {
            val document = createTemplateJsonDocument(this.templateConfig!!, shape)
            TemplateConfig().init(document).also {
                document.__destroy__()
            }
        } else {
            null
        }
    }
}
