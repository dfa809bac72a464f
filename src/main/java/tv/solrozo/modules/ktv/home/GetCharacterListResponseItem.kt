/*
 * Serializable list entry pairing an integer id with an image string.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetCharacterListResponseItem(
    val id: Int,
    val image: String
): BaseModel()
