/*
 * Serializable BaseModel subclass holding a single nullable name string.
 */
package tv.solrozo.modules.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class NameValue(
        val name: String?,
) : BaseModel()
