/*
 * Serializable scene search parameters, sent as the body of the scene search requests; limit
 * defaults to 50 when omitted.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneSearchRequestBody(
    val keywords: String,
    val offset: Int,
    val limit: Int = 50,
    /**
     * * 形状类型编号
     */
    val shape: Int
) : BaseModel()
