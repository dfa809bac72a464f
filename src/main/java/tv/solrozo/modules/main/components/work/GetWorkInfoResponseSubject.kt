/*
 * Holds a subject's title and path, both required when the response is decoded.
 */
package tv.solrozo.modules.main.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkInfoResponseSubject(
    val title: String,
    val path: String,
) : BaseModel()
