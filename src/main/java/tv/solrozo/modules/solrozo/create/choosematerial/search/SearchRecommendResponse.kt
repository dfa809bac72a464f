/*
 * Kotlinx-serializable model carrying two lists of search items: recommend and a reassignable hot.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Property names are the serialized keys, so renaming them changes the wire format.
 */
@Serializable
class SearchRecommendResponse(
    val recommend: List<SearchRecommendItem>,
    var hot: List<SearchRecommendItem>
) : BaseModel()
