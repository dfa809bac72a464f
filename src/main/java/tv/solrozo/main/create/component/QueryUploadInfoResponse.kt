/*
 * Serializable response holding three optional upload paths, each null when missing from the
 * payload.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryUploadInfoResponse(
    val path: String? = null,
    val logo_path: String? = null,
    val photo_path: String? = null,
) : BaseModel()
