/*
 * Serializable model wrapping a single text string.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RecSuccessInfo(val text: String) : BaseModel()
