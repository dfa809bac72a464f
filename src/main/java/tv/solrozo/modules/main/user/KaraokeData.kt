/*
 * Serializable BaseModel holding a single integer roomId field.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class KaraokeData(val roomId: Int): BaseModel()
