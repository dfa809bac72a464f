/*
 * Holds one gift entry decoded through kotlinx.serialization, with its display assets and integer
 * price.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GiftInfo(
    val id: Int,
    val name: String,
    val icon_url: String,
    val svga_url: String,
    val price: Int
) : BaseModel()
