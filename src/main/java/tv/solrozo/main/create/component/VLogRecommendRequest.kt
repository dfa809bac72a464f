/*
 * Builds the query for the solrozo/vlog/recommend call, passing type and keyword as given and each
 * filter as its raw value.
 */
package tv.solrozo.main.create.component

import tv.solrozo.base.http.BaseAccountRequest
import tv.solrozo.base.http.apiBaseUrl
import tv.solrozo.main.create.vlog.model.Accompany
import tv.solrozo.main.create.vlog.model.ChildrenAge
import tv.solrozo.main.create.vlog.model.Relation
import tv.solrozo.main.create.vlog.model.TripMode

/**
 * Absent filters stay null, while an empty trip mode list maps to an empty list, not null.
 */
class VLogRecommendRequest(
    type: Int,
    keyword: String?,
    tripMode: List<TripMode>?,
    age: ChildrenAge?,
    relation: Relation?,
    accompany: Accompany?,
) : BaseAccountRequest(
    apiBaseUrl, "solrozo/vlog/recommend",
    queries = VLogRecommendQueries(
        type,
        keyword,
        tripMode?.map { it.value },
        age?.value,
        relation?.value,
        accompany?.value
    )
)
