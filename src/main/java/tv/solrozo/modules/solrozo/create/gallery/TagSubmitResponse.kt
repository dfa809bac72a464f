/*
 * Serializable model with one task_id string; the recommend query request sends it as its body.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TagSubmitResponse(
    val task_id: String
): BaseModel()
