/*
 * Serializable counts of likes, comments and fans; each defaults to null when missing from the
 * input.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ReportInfo(
    //点赞数
    val like_amount: Int? = null,
    //评论数
    val comment_amount: Int? = null,
    //粉丝数
    val fans_amount: Int? = null
) : BaseModel()
