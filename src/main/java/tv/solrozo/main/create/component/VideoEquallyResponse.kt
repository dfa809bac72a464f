package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Property names match the JSON keys; none has a default, so decoding fails if any key is missing
 * or null.
 */
@Serializable
data class VideoEquallyResponse(
    val id: Int,//是	num	ID
    val user_id: Int,//	是	num
    val config_path: String,//	是	干版url
    val create_time: Long,//	是	创建时间
    val draft_up_time: Long,//	是	修改时间
    val status: Int,//	是	状态
    val work_id: Int,//	是	作品id
    val draft_type: Int,// 是	草稿类型
    val draft_title: String,// 是	草稿名称
    val same_id: Int,//	是	同版id
    val draft_logo: String,// 是	头像icon
    val duration: Double,// 是	时长
    val uuid: String,//是
    val user_name: String//是
):BaseModel()
