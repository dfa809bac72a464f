/*
 * Carries two serializable integers, start and limit, as a BaseModel subclass.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetMyKaraokeWorksRequestQueries(
    val start: Int,
    val limit: Int
) : BaseModel()
