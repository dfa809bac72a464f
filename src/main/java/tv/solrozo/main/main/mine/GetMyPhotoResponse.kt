/*
 * Serializable wrapper whose only field is the list of GetMyPhotoResponseItem entries.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMyPhotoResponse(
    val list: List<GetMyPhotoResponseItem>,
) : BaseModel()
