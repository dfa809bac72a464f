/*
 * Serializable record holding a type code, a description, a title, an optional amount that is null
 * when absent, and a VIP flag.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DefinitionInfo(
    val type: Int,
    val desc: String,
    val title: String,
    val amount: Int? = null,
    val need_vip: Boolean
) : BaseModel()
