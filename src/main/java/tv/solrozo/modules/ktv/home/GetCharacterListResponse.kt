/*
 * Serializable response model whose only field is a list of GetCharacterListResponseItem entries.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetCharacterListResponse(
    val list: List<GetCharacterListResponseItem>
): BaseModel()
