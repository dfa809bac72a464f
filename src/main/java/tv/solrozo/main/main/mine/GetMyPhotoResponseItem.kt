/*
 * Holds one entry of GetMyPhotoResponse's list; with no SerialName annotations, its snake_case
 * property names are the serialized keys.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMyPhotoResponseItem(
    val id: Int,
    val user_id: Int,
    val type: Int,
    val height: Int,
    val width: Int,
    val duration: Double,
    val photo_path: String,
    val image_up_time: Long,
    val logo_path: String,
) : BaseModel()
