/*
 * Serializable record of one recording: its local capture path, its uploaded path once set, and an
 * optional mix result.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Only localPath is required, because uploadedPath and processData fall back to their defaults
 * when absent.
 */
@Serializable
data class MVRecordingData(
    val localPath: String,  // 直连采集原声
    var uploadedPath: String = "", // 已上传的原声
    var processData: MVRecordingProcessData? = null,
) : BaseModel()
