/*
 * Serializable tag category with a numeric id and a name; when child entries are missing from
 * input, they decode as an empty list.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CategoryTagBean(
    val id: Int,
    val name: String,
    val child: List<CategoryTagChildBean> = listOf(),
) : BaseModel()
