/*
 * Serializable wrapper around a list of CategoryBean entries; a missing list decodes as empty.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CategoryResponse(
    val normal: List<CategoryBean> = listOf(),
) : BaseModel()
