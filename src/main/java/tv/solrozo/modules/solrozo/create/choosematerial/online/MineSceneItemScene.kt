/*
 * Serializable scene record with a collected flag and a use count, each defaulting when absent.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MineSceneItemScene(val collected:Boolean = false, val use_amount:Int = 0):BaseModel() {


}
