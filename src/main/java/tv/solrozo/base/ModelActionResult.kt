/*
 * Serializable result with a success flag, an optional model payload and an optional message, both
 * defaulting to null.
 */
package tv.solrozo.base

import kotlinx.serialization.Serializable

@Serializable
class ModelActionResult<DataType:BaseModel>(val ret:Boolean,
                                            val data:DataType?=null,
                                            val message:String?=null):BaseModel()
