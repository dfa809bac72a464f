/*
 * Serializable model carrying used_storage and total_storage as Long values, both required when
 * decoded.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetCloudStorageInfoResponse(
    val used_storage: Long,
    val total_storage: Long
):BaseModel()
