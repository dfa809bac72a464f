/*
 * Serializable payload of work and user fields, passed whole by H5GiveFlowerCommand to
 * H5Fragment.giveFlower.
 */
package tv.solrozo.components.ui.h5

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class H5GiveFlowerData(val work_id: Int,
                       val user_id: Int,
                       val user_name: String,
                       val user_image:String): BaseModel()
