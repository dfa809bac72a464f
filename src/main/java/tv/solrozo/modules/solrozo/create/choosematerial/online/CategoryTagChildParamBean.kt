/*
 * Serializable child-tag parameters holding a required face_type list of integers.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CategoryTagChildParamBean(val face_type: List<Int>) : BaseModel()
