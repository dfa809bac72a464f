/*
 * Serializable dashboard figures: fan count, coin count and the account's AuthInfo.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DashInfo(
  val fans_amount: Int,
  val coin_amount: Int,
  val account: AuthInfo,
) : BaseModel() {
}
