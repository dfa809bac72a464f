/*
 * Serializable model pairing an integer id with an integer gender value.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FaceSimple(
    val id: Int,
    val gender: Int,
) : BaseModel()
