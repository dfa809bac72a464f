package tv.solrozo.modules.solrozo.create.components.draft

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/*
* 推送一个镜头和他的内容
**/
@Serializable
class PushSceneRequestBody(
    val draft_id: Int, // 编辑场景所属的 draft id
    val type: Int, // 场景类型
    val source: Int, // 场景来源
    val scene_id: Int?, // 编辑时为被编辑的 scene id，新增时为 null
    val photo_md5: String, // 照片 md5
    val width: Int, // 宽
    val height: Int, // 高
    val duration: Double, // 持续时间
    val path: String, // 视频完整路径
    val logo_path: String, // logo 完整路径
    val size: Long, // 视频容量
    val hd: Boolean, // 是不是高清视频
    val tail_md5: String?, // 尾部视频 md5，可为空
    val compress_md5: String?, // 压缩文件 md5，可为空
    val compress_tail_md5: String? // 压缩尾部视频 md5，可为空
) : BaseModel()
