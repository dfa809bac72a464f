/*
 * Holds a user's id, image and name with a creation timestamp as a kotlinx-serializable model
 * extending BaseModel.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WorkVoteInfo (
    val user_id: Int,
    val user_image: String,
    val user_name: String,
    val create_time: Long
) :BaseModel()
