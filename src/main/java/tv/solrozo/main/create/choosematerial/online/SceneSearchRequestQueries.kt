/*
 * Serializable query parameters for a scene search; limit defaults to 50 when the caller omits it.
 */
package tv.solrozo.main.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneSearchRequestQueries(
    val keyword: String,
    val start: Int,
    val limit: Int = 50,
    val shape: Int
) : BaseModel()
