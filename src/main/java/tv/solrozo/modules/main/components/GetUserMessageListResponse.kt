/*
 * Holds a decoded message-list response: one MessageUserModel, its list of
 * GetUserMessageListResponseItem entries and a seq string.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetUserMessageListResponse(
    val user: MessageUserModel,
    val list: List<GetUserMessageListResponseItem>,
    val seq: String
) : BaseModel(){
}
