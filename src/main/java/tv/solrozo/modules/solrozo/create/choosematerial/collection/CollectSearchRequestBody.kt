/*
 * Serializable search body holding keywords and an offset; limit defaults to 50 when not given.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.collection

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CollectSearchRequestBody(
    val keywords: String,
    val offset: Int,
    val limit: Int = 50
) : BaseModel()
