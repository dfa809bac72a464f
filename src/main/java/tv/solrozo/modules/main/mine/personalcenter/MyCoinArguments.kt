/*
 * Serializable screen argument that carries one CoinInfoModel into the coin screen.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MyCoinArguments(val coinInfo: CoinInfoModel): BaseArguments()
