/*
 * Serializable action request naming a path, with optional JSON object arguments that default to
 * null.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.BaseModel

@Serializable
internal class UnityActionParam constructor(val path: String, val arguments: JsonObject? = null) : BaseModel()
