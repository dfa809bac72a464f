/*
 * Serializable model with two required strings, url and icon, without defaults.
 */
package tv.solrozo.modules.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FlowerActivityModel(val url : String,val icon:String):BaseModel()
