/*
 * Serializable request body that carries the page number for a diamond list query.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DiamondListRequestBody(
    val page: Int
) : BaseModel()
