/*
 * Serializable header settings whose display text falls back from title to subtitle to the segment
 * config's text.
 */
package tv.solrozo.main.create.vlog.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class VLogHeaderConfig(
    var title: String = "",
    var subtitle: String = "",
    var segmentConfig: VLogUserSegmentConfig = VLogUserSegmentConfig(),
) : BaseModel() {
    fun getTitleText(): String {
        if (title.isNotEmpty()) {
            return title
        } else if (subtitle.isNotEmpty()) {
            return subtitle
        }
        // Reached only when both title and subtitle are empty.
        return segmentConfig.getText()
    }

}
