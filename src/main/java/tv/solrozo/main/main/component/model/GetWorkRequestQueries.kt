/*
 * Serializable query parameters holding a start position and a result limit.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkRequestQueries (val start:Int,val limit:Int) : BaseModel()
