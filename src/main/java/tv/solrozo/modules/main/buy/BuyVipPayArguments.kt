/*
 * Serializable arguments giving the pay screen its product, mini program username, purchase source
 * and product type.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class BuyVipPayArguments(
    val product: MemberProduct,
    val payMiniProgramUsername: String,
    val source: String, // 购买来源
    val productType: String
): BaseArguments()
