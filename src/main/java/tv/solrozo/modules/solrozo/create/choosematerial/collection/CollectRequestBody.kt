/*
 * Serializable request body carrying an optional seq value, built on BaseModel.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.collection

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CollectRequestBody(
    val seq: String?
) : BaseModel()
