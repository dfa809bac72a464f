/*
 * Holds one recommended tag record, decoded through kotlinx.serialization and typed as a
 * BaseModel.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * The generated serializer matches keys by property name, so last_tag_id stays snake_case.
 */
@Serializable
class RecommendTag(
    val id: Int,
    val name: String,
    val icon: String?,
    val last_tag_id: Int
) : BaseModel()
