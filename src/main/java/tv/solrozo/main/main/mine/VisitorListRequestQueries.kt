/*
 * Serialized query values for the visitor list; VisitorListRequest fills them with the page, 50
 * and 1.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class VisitorListRequestQueries(val start: Int,
                                val limit: Int,
                                val type: Int
) : BaseModel()
