/*
 * Serializable response holding a list of BlackUserBean entries; a missing list decodes as empty.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetBlackUserResponse(
    val list: List<BlackUserBean> = emptyList()
): BaseModel()
