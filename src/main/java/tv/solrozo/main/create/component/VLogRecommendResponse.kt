/*
 * Holds the recommendation reply: the suggested video templates and a default string value.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.VideoTemplate

@Serializable
data class VLogRecommendResponse(val template: List<VideoTemplate>, val default: String) :
    BaseModel()
