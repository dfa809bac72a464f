/*
 * Serializable holder of three required integer query values (start, limit and type), extending
 * BaseModel.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VisitorListRequestQueries(val start: Int, val limit: Int, val type: Int) : BaseModel()
