/*
 * Serializable response whose normal list of CategoryTagBean decodes to an empty list when
 * missing.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CategoryTagResponse(
    val normal: List<CategoryTagBean> = listOf()
) : BaseModel()
