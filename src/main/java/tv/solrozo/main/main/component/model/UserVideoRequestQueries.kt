/*
 * A serializable BaseModel that holds four integer query values: id, start, limit and type.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class UserVideoRequestQueries(
    val id: Int,
    val start: Int,
    val limit: Int,
    val type: Int
) : BaseModel()
