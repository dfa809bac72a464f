/*
 * Configuration model for this module, grouping transcode, preview and create settings with
 * agreement links and extra options.
 */
package tv.solrozo.modules.solrozo

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Each field has a default, so data missing any field still decodes.
 */
@Serializable
class SolrozoConfig(
    val transcode: Transcode = Transcode(),
    val preview: ConfigPreview = ConfigPreview(),
    val create: ConfigCreate = ConfigCreate(),
    val scene_upload_agreement: String = "https://api.app.example/agreement/scene_upload_agreement.html",
    val user_video_share_rule: String = "https://api.app.example/agreement/user_video_share_rule.html",
    val default_shape: Int = 1,
    val autofill_fill_prompt: String? = null,
) : BaseModel()
