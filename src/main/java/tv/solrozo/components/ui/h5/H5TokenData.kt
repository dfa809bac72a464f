/*
 * Serializable model that carries a single token string.
 */
package tv.solrozo.components.ui.h5

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class H5TokenData(val token: String) : BaseModel()
