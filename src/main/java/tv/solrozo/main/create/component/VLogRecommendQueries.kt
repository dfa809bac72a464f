/*
 * Serializable set of recommendation query filters, where every field except type may be null.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class VLogRecommendQueries(
    val type: Int,
    val keyword: String?,
    val trip_mode: List<Int>?,
    val age_scope: Int?,
    val relation: Int?,
    val accompany: Int?,
): BaseModel()
