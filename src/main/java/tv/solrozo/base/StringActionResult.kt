/*
 * Serializable result that pairs a boolean outcome flag with a string payload.
 */
package tv.solrozo.base

import kotlinx.serialization.Serializable

@Serializable
class StringActionResult(
    val ret: Boolean,
    val data: String
) : BaseModel()
