/*
 * Serializable query fields for the share request, named in snake_case.
 */
package tv.solrozo.main.base.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ShareRequestQueries(
	val user_id: Int,
	val work_id: Int,
	val type: Int
) : BaseModel()
