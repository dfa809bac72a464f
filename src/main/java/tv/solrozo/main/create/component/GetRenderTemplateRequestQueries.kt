/*
 * Query parameters for the getRenderer request, filled from a template's name, update time and
 * type.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetRenderTemplateRequestQueries(val name: String, val update_time: Long, val type: Int) : BaseModel()
