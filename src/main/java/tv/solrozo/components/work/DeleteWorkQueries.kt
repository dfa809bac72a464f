/*
 * Serializable pair of id and type, both required non-null integers.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DeleteWorkQueries(
    val id: Int,
    val type: Int
): BaseModel()
