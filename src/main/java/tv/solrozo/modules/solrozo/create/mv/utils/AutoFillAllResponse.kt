/*
 * Serializable model wrapping a list of segments, each of which can convert itself into a config
 * segment.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AutoFillAllResponse(val segments: List<AutoFillAllResponseSegment>): BaseModel()
