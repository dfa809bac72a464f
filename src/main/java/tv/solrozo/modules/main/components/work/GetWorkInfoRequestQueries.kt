/*
 * Serializable query values, id and scene_type, sent when requesting a work's info.
 */
package tv.solrozo.modules.main.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkInfoRequestQueries(val id: Int, val scene_type: Int) : BaseModel()
