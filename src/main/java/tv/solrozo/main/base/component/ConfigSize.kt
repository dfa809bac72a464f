/*
 * Holds a serializable width and height, both plain integers, as a BaseModel.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ConfigSize(
    val width: Int,
    val height: Int
): BaseModel()
