/*
 * Serializable result pairing a success flag with an Int payload.
 */
package tv.solrozo.base

import kotlinx.serialization.Serializable

@Serializable
class IntActionResult(val ret:Boolean, val data:Int):BaseModel()
