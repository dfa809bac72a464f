/*
 * Serializable query model carrying the start and limit values for a work-list request.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetWorkRequestQueries(val start: Int, val limit: Int): BaseModel()
