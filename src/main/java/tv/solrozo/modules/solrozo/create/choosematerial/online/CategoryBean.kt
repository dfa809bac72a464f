/*
 * Serializable category holding a name and its child names; when the child list is missing from
 * input, it decodes as empty.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CategoryBean(
    val name: String,
    val child: List<String> = listOf(),
) : BaseModel()
