/*
 * Serializable width and height pair; nothing checks that either value is positive.
 */
package tv.solrozo.modules.solrozo

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ConfigSize(
    val width: Int,
    val height: Int
) : BaseModel()
