/*
 * Serializable query model carrying start and limit integers that GetMyPhotoRequest sends.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMyPhotoQueries(val start:Int, val limit:Int) : BaseModel()
