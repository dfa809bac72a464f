/*
 * Serializable query model holding the start and limit values sent.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MySceneRequestQueries(val start: Int, val limit: Int) : BaseModel()
