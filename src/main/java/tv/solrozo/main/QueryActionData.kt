/*
 * The decoded param of a deep link: a router path plus optional JSON arguments.
 */
package tv.solrozo.main

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.BaseModel

@Serializable
class QueryActionData(
    val path: String,
    val arguments: JsonObject? = null
) : BaseModel()
