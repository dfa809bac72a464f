/*
 * Serializable button model: text required; scheme defaults to empty, type to zero.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMyWorksResponseButton(
    val text: String,
    val scheme: String = "",
    val type: Int = 0
) : BaseModel() {

}
