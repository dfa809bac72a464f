/*
 * Carries a work's id and type as serializable queries for a delete request.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DeleteWorkQueries(
    val id: Int,
    val type: Int,
) : BaseModel()
