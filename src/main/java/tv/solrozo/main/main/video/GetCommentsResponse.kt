/*
 * Serializable page of comments: the returned items plus an integer sum.
 */
package tv.solrozo.main.main.video

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetCommentsResponse(
    val list: List<GetCommentsResponseItem>,
    val sum: Int
) : BaseModel()
