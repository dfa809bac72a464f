/*
 * Serializable record of one flower giver for a work: who they are, how many flowers they gave,
 * and a creation time.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WorkFlowerInfo(
    /*用户id*/
    val user_id: Int,
    /*用户头像*/
    val user_image: String,
    /*用户昵称*/
    val user_name: String,
    /*已赠送鲜花数*/
    val flower_amount: Int,
    val create_time: Long
) : BaseModel() {

}
