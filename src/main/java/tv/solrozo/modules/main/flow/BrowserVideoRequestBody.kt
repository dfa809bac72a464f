/*
 * Serializable event body carried by BrowserVideoRequest: an event type plus one parameter string.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BrowserVideoRequestBody(
    val event_type: String,
    val param: String
) : BaseModel()
