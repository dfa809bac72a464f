/*
 * An empty, open, serializable BaseModel that argument models can extend.
 */
package tv.solrozo.base.screen

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
open class BaseArguments : BaseModel() {
}
