/*
 * Serializable request payload carrying one integer type for the award-works query.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MyAwardWorksRequestBody(
    val type: Int
) : BaseModel()
