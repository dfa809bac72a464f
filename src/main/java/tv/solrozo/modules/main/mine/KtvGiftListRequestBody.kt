/*
 * Serializable request body that carries the page number for a gift list request.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class KtvGiftListRequestBody(
    val page: Int
) : BaseModel()
