/*
 * Serializable model whose only field is the string task id.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FaceSwapResponse(val task_id: String) : BaseModel()
