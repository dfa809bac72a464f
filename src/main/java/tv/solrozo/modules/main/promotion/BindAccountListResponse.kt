/*
 * Serializable response wrapping a nullable list of ThirdAccount entries.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BindAccountListResponse(
    val list: List<ThirdAccount>?,
) : BaseModel()
