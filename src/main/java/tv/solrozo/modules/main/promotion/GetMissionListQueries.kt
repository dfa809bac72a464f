/*
 * Serializable paging parameters used by both mission list requests; limit defaults to 20 when not
 * given.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMissionListQueries(val type: Int, val start: Int, val limit: Int = 20) : BaseModel() {
}
