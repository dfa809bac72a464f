/*
 * Serializable request body whose optional seq is null unless the caller supplies it.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MineSceneSearchRequestBody(val seq:String? = null):BaseModel() {

}
