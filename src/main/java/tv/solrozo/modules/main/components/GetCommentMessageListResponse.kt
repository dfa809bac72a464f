/*
 * Serializable pair of a required item list and a required seq string.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetCommentMessageListResponse(val list: List<GetCommentMessageListResponseItem>,val seq: String): BaseModel()
