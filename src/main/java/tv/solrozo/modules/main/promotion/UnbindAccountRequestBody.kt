/*
 * Serializable request body that holds a single integer id.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnbindAccountRequestBody(val id: Int): BaseModel()
