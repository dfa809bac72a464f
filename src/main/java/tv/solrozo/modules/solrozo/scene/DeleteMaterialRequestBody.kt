/*
 * Serializable BaseModel body that holds a single integer id and nothing else.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DeleteMaterialRequestBody(
    val id: Int
) : BaseModel()
