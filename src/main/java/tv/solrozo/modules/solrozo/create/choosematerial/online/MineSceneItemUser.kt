/*
 * Serializable user record whose id, sex, image and name fall back to their defaults when missing
 * from input.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MineSceneItemUser(val id:Int = 0, val sex:Int = 0,
                        val user_image:String = "", val user_name:String = ""):BaseModel() {
}
