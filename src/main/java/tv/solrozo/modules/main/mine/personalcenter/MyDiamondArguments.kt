/*
 * Serializable arguments that carry the user's diamond balance model into the diamond page.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MyDiamondArguments(val diamond: CoinInfoModel) : BaseArguments()
