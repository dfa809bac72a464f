/*
 * A serializable music-video draft that pairs a song config with the user's edits and a target
 * shape. Its logo getters search the user's segments in order for the first file carrying a logo.
 * The update methods push the current shape into the user config's template sections. The title is
 * replaced by the song's audio title at construction.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.io.FileManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.Shape
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.create.gallery.RenderSong

@Serializable
class MVDraft(
    val songConfig: MVSongConfig,
    val userConfig: MVUserConfig = MVUserConfig(),
    override var shape: Shape = Shape.fromIndex(SolrozoModule.config.default_shape),
    override var id: String? = null,
    override var title: String = "",
    var editWorkId: Int? = null,
    var recodingData: MVRecordingData? = null,
    var renderSong: RenderSong? = null,
    var activity_id: Int? = null,
) : BaseDraft() {

    init {
        title = songConfig.audio.title
    }

    override val uploadedLogoPath: String?
        get() {
            // Walks the segments, then their files, in order, and returns the first non-null
            // upload path. It returns null only when no file has one.
            userConfig.segments.forEach { segment ->
                segment.files.forEach { scrollTemplateConfig ->
                    scrollTemplateConfig.file.uploadLogoPath?.let {
                        return it
                    }
                }
            }
            return null
        }

    override val logo: String
        get() {
            userConfig.segments.forEach { segment ->
                segment.files.forEach { scrollTemplateConfig ->
                    if (scrollTemplateConfig.file.logoPath.isNotEmpty()) {
                        return scrollTemplateConfig.file.logoPath
                    }
                }
            }
            return ""
        }


    val configUploadPath: String
        get() = FileManager.buildPath(ConfigManager.baseConfig.path.draft_config, draftId, "json")

    fun updateHeaderTemplateConfig() {
        userConfig.updateHeaderTemplateConfig(shape)
    }

    fun updateLyricsTemplateConfig() {
        userConfig.updateLyricsTemplateConfig(shape)
    }

    /**
     * Call this after changing shape. Segments whose overlay is null are skipped.
     */
    fun updateTemplateConfig() {
        userConfig.updateTemplateConfig(shape)
        userConfig.updateLyricsTemplateConfig(shape)
        userConfig.updateHeaderTemplateConfig(shape)
        userConfig.updateAlbumTemplateConfig(shape)
        userConfig.segments.forEach { it.overlay?.updateTemplateConfig(shape) }
    }

}
