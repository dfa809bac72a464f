/*
 * Serializable response holding a list of work items together with an integer sum.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkResponse(val list: List<GetMyWorksResponseItem>, val sum: Int): BaseModel()
