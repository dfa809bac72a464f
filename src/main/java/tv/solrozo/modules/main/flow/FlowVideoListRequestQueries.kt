/*
 * Serializable query model for the video list request; seq may be null.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FlowVideoListRequestQueries(
    val seq: String?
): BaseModel()
