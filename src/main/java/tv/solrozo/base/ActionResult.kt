/*
 * Serializable model carrying a single boolean outcome in its ret field.
 */
package tv.solrozo.base

import kotlinx.serialization.Serializable

@Serializable
open class ActionResult(val ret: Boolean): BaseModel()
