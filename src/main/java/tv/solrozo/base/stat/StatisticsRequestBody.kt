/*
 * Serializable request payload holding an event type and its parameter string.
 */
package tv.solrozo.base.stat

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class StatisticsRequestBody(val event_type: String, val param: String) : BaseModel()
