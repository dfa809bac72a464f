/*
 * Serializable tag entry with tag and type strings; param decodes to null when the field is
 * absent.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CategoryTagChildBean(
    val tag: String,
    val type: String,
    val param: CategoryTagChildParamBean? = null
) : BaseModel()
