/*
 * Serializable response model whose only field is a nullable task_id string.
 */
package tv.solrozo.components.social

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkDescribeSubmitResponse(
    val task_id: String?,
): BaseModel()
