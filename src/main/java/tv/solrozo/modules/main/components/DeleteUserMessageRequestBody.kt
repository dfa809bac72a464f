/*
 * Serializable request body holding a single integer type field.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DeleteUserMessageRequestBody(
    val type: Int
) : BaseModel()
