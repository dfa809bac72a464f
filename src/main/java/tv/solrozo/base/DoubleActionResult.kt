/*
 * Serializable result pairing a success flag with a Double payload.
 */
package tv.solrozo.base

import kotlinx.serialization.Serializable

@Serializable
class DoubleActionResult(val ret:Boolean, val data:Double):BaseModel()
