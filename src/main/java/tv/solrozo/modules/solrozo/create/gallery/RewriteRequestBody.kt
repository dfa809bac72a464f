/*
 * Serializable submit payload whose property names, such as draft_id, are used unchanged as keys
 * because no SerialName is set.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RewriteRequestBody(
    val draft_id: Int,
    val call_word: String,
    val audio_id: Int,
    val images: List<String>,
    val tag_id: Int
) : BaseModel()
