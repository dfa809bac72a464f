/*
 * Serializable reply with a required id and three paths that become null when missing from the
 * payload.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryUploadInfoResponse(

    val path: String? = null,

    val logo_path: String? = null,

    val photo_path: String? = null,

    val id: Int,
) : BaseModel() {

}
