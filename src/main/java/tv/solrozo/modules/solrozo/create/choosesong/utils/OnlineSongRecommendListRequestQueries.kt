/*
 * Serializable start, limit and type values for an online song recommend list request.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class OnlineSongRecommendListRequestQueries(
    public val start: Int,
    public val limit: Int,
    public val type: Int,
) : BaseModel()
