/*
 * Serializable response carrying a nullable describe string, built on BaseModel.
 */
package tv.solrozo.components.social

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkDescribeResponse(
    val describe: String?,
): BaseModel()
