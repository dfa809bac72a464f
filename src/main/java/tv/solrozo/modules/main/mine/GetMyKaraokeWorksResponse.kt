/*
 * Shares the activity response's shape: a serializable GetMyWorksResponseItem list plus an integer
 * sum.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMyKaraokeWorksResponse(
    val list: List<GetMyWorksResponseItem>,
    val sum: Int
) : BaseModel()
