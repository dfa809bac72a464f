/*
 * Holds a serializable VLog work whose user config has a header and a list of segments, each with
 * files. Call initData before the title, logo and uploaded-logo getters, since all three read
 * userConfig. Each getter checks the header first, then the segments in list order, and returns
 * the first match.
 */
package tv.solrozo.main.create.vlog.model

import kotlinx.serialization.Serializable
import tv.solrozo.main.create.component.RenderTemplateType
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.TemplateInfo
import tv.solrozo.main.create.model.Work
import tv.solrozo.main.create.model.WorkType

@Serializable
class VLogWork : Work() {

    /**
     * Reading this before initData or deserialization sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userConfig: VLogUserConfig

    init {
        type = WorkType.VLog
    }

    override fun getRenderTemplateType(): RenderTemplateType {
        return RenderTemplateType.VLog
    }

    /**
     * Replaces any existing config with a new one that holds only the given audio.
     */
    fun initData(backgroundAudio: VLogUserConfigAudio, shape: Shape = Shape.R16_9) {
        this.shape = shape
        userConfig = VLogUserConfig().apply {
            audio = backgroundAudio
        }
    }

    override fun getTitle(): String {
        if (userConfig.header.title.isNotEmpty()) {
            return userConfig.header.title
        }

        for (config in userConfig.segments) {
            if (config.title.isNotEmpty()) {
                return config.title
            }
        }
        // Reached when neither the header nor any segment has a non-empty title.
        return ""
    }

    override fun getLogo(): String {
        for (file in userConfig.header.segmentConfig.files) {
            if (file.logoPath.isNotEmpty()) {
                return file.logoPath
            }
        }

        for (segmentConfig in userConfig.segments) {
            for (file in segmentConfig.files) {
                if (file.logoPath.isNotEmpty()) {
                    return file.logoPath
                }
            }
        }

        return ""
    }

    /**
     * Unlike getLogo, this checks for null rather than empty, so an empty upload path still counts
     * as a match.
     */
    override fun getUploadedLogoPath(): String? {
        for (file in userConfig.header.segmentConfig.files) {
            if (file.uploadLogoPath != null) {
                return file.uploadLogoPath
            }
        }

        for (segmentConfig in userConfig.segments) {
            for (file in segmentConfig.files) {
                if (file.uploadLogoPath != null) {
                    return file.uploadLogoPath
                }
            }
        }

        return null
    }
}
