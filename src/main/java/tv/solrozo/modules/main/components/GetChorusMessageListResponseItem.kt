/*
 * Holds one message record for kotlinx.serialization. Each snake_case property name is used as its
 * serialized key, and no property has a default, so every key must be present when decoding.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Only return_flower_status is a var, so it alone can change on an instance after decoding.
 */
@Serializable
class GetChorusMessageListResponseItem(val id: Int,
                                       val user_id: Int,
                                       val scene_id : Int,
                                       val message_content : String,
                                       val message_time: Long,
                                       val status: Int,
                                       val receive_id: Int,
                                       val scene_path: String,
                                       val user_image: String,
                                       val user_name: String,
                                       val scene_type: Int,
                                       val message_type: Int,
                                       var return_flower_status: Int) : BaseModel()
