/*
 * Open serializable base for argument models, adding nothing to BaseModel.
 */
package tv.solrozo.base

import kotlinx.serialization.Serializable

@Serializable
open class BaseArguments : BaseModel()
