/*
 * Serializable query model carrying the start and limit paging values.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMyActivityWorksRequestQueries (
    val start: Int,
    val limit: Int
): BaseModel()
