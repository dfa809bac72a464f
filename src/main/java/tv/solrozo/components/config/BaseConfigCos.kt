/*
 * Serializable BaseModel of object-storage bucket settings; any field missing from the input keeps
 * its constructor default.
 */
package tv.solrozo.components.config

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * The cdn_host default is a fixed string, so it does not follow changes to bucket or region.
 */
@Serializable
class BaseConfigCos(
    val bucket:   String = "sample-db-YOUR_APP_ID",
    val region:   String = "ap-shanghai",
    val cdn_host: String = "https://sample-db-YOUR_APP_ID.cos.ap-shanghai.myqcloud.com"
) : BaseModel()
