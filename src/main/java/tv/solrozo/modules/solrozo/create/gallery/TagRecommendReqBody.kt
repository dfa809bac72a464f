/*
 * Serializable request body carrying image strings, plus a seq that may be omitted.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TagRecommendReqBody(
    val images: List<String>,
    val seq: String = ""
): BaseModel()
{
    companion object{
    }
}
