/*
 * Serializable request fields pairing an integer type with an md5 string.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryUploadInfoRequestQueries(

    val type: Int,

    val md5 : String
) : BaseModel() {

}
