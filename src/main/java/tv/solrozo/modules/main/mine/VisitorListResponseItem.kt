/*
 * Holds one visitor entry; with no @SerialName, each property name serves as its JSON key.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
class VisitorListResponseItem(
    val id: Int,
	val user_image: String,
	val user_name: String,
	val sex: Int,
	val region_id: String,
	val signature: String,
	val visit_time_string: String
): BaseModel()
