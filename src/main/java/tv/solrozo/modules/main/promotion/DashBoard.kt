/*
 * Serializable dashboard model that pairs the account's DashInfo with its PromotionConfig.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DashBoard(
  val info: DashInfo,
  val config: PromotionConfig,
) : BaseModel() {
}
