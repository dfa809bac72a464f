/*
 * Serializable request body holding one integer id, built on BaseModel like its response.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetFaceStateRequestBody(
  val id: Int,
) : BaseModel()
