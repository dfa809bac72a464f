/*
 * Serializable query parameters for the coin record list; pageSize defaults to 20.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class QueryCoinRecordListRequestQueries(
    val page: Int,
    val pageSize: Int = 20
) : BaseModel()
