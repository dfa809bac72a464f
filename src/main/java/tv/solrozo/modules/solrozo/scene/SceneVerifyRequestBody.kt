/*
 * Serializable request body carrying a single md5 string, extending BaseModel.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneVerifyRequestBody(
    val md5: String
) : BaseModel()
