/*
 * Serializable black-listed user entry whose image defaults to empty; isInBlack is excluded from
 * serialization and starts as true.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel

@Serializable
class BlackUserBean(val user_id: Int, val user_name : String, val user_image: String = "") : BaseModel() {

    @Transient
    var isInBlack : Boolean = true
}
