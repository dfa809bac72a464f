/*
 * Serializable paging request body holding a page number and a page size.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetBlackListRequestBody (
    val page: Int,
    val pageSize: Int
): BaseModel()
