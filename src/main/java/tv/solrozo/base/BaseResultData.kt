/*
 * Serializable base for result payloads, adding nothing to BaseModel.
 */
package tv.solrozo.base

import kotlinx.serialization.Serializable

@Serializable
open class BaseResultData : BaseModel()
