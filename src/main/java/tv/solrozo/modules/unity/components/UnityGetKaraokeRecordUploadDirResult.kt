package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 命令执行结果。
 * */
@Serializable
class UnityGetKaraokeRecordUploadDirResult(val dir: String): BaseModel()
