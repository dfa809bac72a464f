/*
 * Serializable response model holding one boolean like flag.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LikeResponse(val like: Boolean) : BaseModel()
