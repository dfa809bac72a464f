/*
 * Serializable id and tag array, sent as the tags update body.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneTagsSetRequestBody(val id: Int, val tags: Array<String>) : BaseModel()
