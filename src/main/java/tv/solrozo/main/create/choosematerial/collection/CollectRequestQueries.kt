/*
 * Serializable query values: start carries the page number and limit carries the page size.
 */
package tv.solrozo.main.create.choosematerial.collection

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CollectRequestQueries(
    val start: Int,
    val limit: Int,
) : BaseModel()
