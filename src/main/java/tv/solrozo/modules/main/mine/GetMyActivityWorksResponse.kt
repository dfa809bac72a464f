/*
 * Holds a serializable list of GetMyWorksResponseItem values with an integer sum, as a BaseModel
 * subclass.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMyActivityWorksResponse(
    val list: List<GetMyWorksResponseItem>,
    val sum: Int
) : BaseModel()
