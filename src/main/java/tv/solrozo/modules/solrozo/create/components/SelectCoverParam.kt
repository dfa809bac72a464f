/*
 * Serializable input for the cover worker: image uri, work id and size.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SelectCoverParam(
    val uri: String, val id: Int, val width: Int, val height: Int
) : BaseModel()
