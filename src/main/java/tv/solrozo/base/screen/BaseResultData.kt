/*
 * Serializable open base type for data that screens publish as results.
 */
package tv.solrozo.base.screen

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
open class BaseResultData : BaseModel()
