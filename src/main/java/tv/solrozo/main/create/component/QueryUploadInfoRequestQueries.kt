/*
 * Serializable query model carrying a numeric file type value and an md5 string.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryUploadInfoRequestQueries(
    val type: Int,
    val md5: String,
) : BaseModel()
