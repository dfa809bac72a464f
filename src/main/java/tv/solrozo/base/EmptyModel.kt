/*
 * Serializable BaseModel subtype that declares no properties of its own.
 */
package tv.solrozo.base

import kotlinx.serialization.Serializable

@Serializable
class EmptyModel : BaseModel()
