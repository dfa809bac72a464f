/*
 * Serializable holder that pairs AccountData with MineInfo; both are nullable, so either may be
 * absent.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.account.AccountData

@Serializable
class MineData(
    val accountData: AccountData?,
    val info: MineInfo?
) : BaseModel()
