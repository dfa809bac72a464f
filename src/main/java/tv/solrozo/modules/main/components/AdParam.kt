/*
 * Serializable parameter naming an ad by id; position defaults to 0.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AdParam(val ad_id : Int, val position : Int = 0) : BaseModel() {
}
