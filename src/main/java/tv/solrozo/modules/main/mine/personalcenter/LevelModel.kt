/*
 * Serializable model holding level, definition and resolution as strings.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LevelModel(
    val level: String,
    val definition: String,
    val resolution: String
): BaseModel()
