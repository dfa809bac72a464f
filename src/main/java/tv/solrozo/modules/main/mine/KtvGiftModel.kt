/*
 * Serializable gift entry with a description, a creation time kept as text, and an integer coin
 * amount.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class KtvGiftModel(
    val desc: String,
    val create_time: String,
    val coin: Int,
) : BaseModel()
