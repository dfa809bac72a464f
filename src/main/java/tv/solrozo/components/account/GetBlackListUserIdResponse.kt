/*
 * Serializable response holding a list of integer ids; a missing list decodes as empty.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetBlackListUserIdResponse(
    val list: List<Int> = emptyList()
): BaseModel()
