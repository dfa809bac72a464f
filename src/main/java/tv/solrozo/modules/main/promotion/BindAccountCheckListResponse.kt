/*
 * Serializable response holding a nullable error message and nullable account-check list.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class BindAccountCheckListResponse(
    val err_msg: String?,
    val list: List<AccountCheck>?,
) : BaseModel()
