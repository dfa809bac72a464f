/*
 * Serializable grade entry holding a grade string, a default flag and strings.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class KaraokeGradeModel (
    val grade: String,
    val is_default: Boolean,
    val list: List<String>
): BaseModel()
