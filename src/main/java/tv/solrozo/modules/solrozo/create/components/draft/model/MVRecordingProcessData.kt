package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * MVRecordingProcessData 保存结果混音数据
 */
@Serializable
class MVRecordingProcessData(
    val url: String, // 云端链接
    val path: String, // 本地链接
    val volumeRatio: Double,
    val accompanimentVolume: Int, // 伴唱音量
    val voiceVolume: Int, // 原唱音量
    val voiceAlign: Int, // 人声对齐
) : BaseModel()
