/*
 * One fill style decoded from config; its tag is the value the fill callbacks receive.
 */
package tv.solrozo.modules.solrozo.create.mv.popup

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AutoFillStyle(
    val label: String,
    val tag: Int,
): BaseModel()
