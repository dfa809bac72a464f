/*
 * Serializable holder for pending profile edits; a null userName falls back to the account's name.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseScopedData

@Serializable
class EditMyInfoScopedData(
    var userName: String? = null,
    var sex: Int? = null,
    val icon: String? = null
) :
    BaseScopedData()
