/*
 * Serializable record of one work whose snake_case property names, such as user_id, are used
 * directly as its serialized keys.
 */
package tv.solrozo.modules.main.mine.selectwork

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityWorkModel(
    val id: Int,
    val name: String,         // 名字
    val user_id: Int,         // 用户id
    val logo_path: String,    // 存储相对路径
    val logo_url: String,     // 源地址
    val score_text: String,   // 评分
    val upload_time: Long,    // 上传时间
) : BaseModel()
