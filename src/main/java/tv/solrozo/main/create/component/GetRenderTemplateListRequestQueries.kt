/*
 * Serializable query pair whose property names, type and render_version, become its serialized
 * keys.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetRenderTemplateListRequestQueries(
    val type: Int,
    val render_version: String
): BaseModel()
