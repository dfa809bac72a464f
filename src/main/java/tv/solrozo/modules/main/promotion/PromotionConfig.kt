/*
 * Holds two integer pricing values as a serializable BaseModel subclass.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Property names are the serialized keys, so renaming one changes the format.
 */
@Serializable
class PromotionConfig(
    val fans_reward_diamond_price: Int,
    val diamond_to_coin_cny: Int
) : BaseModel()
