/*
 * Describes a work of type MV whose title comes from the song config and whose logo comes from the
 * user's segments. initData must run before any getter, because songConfig and userConfig are
 * lateinit and throw if read unset.
 */
package tv.solrozo.main.create.mv.model

import kotlinx.serialization.Serializable
import tv.solrozo.main.create.component.RenderTemplateType
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.Work
import tv.solrozo.main.create.model.WorkType

@Serializable
class MVWork : Work() {

    init {
        type = WorkType.MV
    }

    lateinit var songConfig: MVSongConfig

    lateinit var userConfig: MVUserConfig

    var isRecite = false

    /**
     * Always installs a new empty MVUserConfig, so any segments set earlier are dropped.
     */
    fun initData(songConfig: MVSongConfig, shape: Shape = Shape.R16_9) {
        this.shape = shape
        this.userConfig = MVUserConfig()
        this.songConfig = songConfig
    }

    override fun getTitle() : String {
        return songConfig.audio.title
    }

    override fun getLogo(): String {
        // Returns the first non-empty logoPath, scanning segments and then files in order; the
        // return inside forEach exits getLogo itself, and an empty string means none was found.
        userConfig.segments.forEach { segment ->
            segment.files.forEach { file ->
                if (file.logoPath.isNotEmpty()) {
                    return file.logoPath
                }
            }
        }
        return ""
    }

    /**
     * Uses the same scan order as getLogo, but takes the first non-null uploadLogoPath, even an
     * empty one.
     */
    override fun getUploadedLogoPath(): String? {
        userConfig.segments.forEach { segment ->
            segment.files.forEach { file ->
                file.uploadLogoPath?.let {
                    return it
                }
            }
        }
        return null
    }

    override fun getRenderTemplateType(): RenderTemplateType {
        // isRecite defaults to false, giving the MV template.
        return if (isRecite) RenderTemplateType.Recite else RenderTemplateType.MV
    }
}
