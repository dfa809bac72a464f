/*
 * Outer deep-link payload: an action name and a required JSON object decoded later.
 */
package tv.solrozo.main

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.BaseModel

@Serializable
class QueryData(
    val action: String,
    val param: JsonObject
) : BaseModel()
