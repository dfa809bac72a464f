/*
 * Serializable model that holds one banner text, built on BaseModel.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PromotionBanner(
    val text: String
) : BaseModel()
