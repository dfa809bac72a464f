/*
 * Serializable BaseModel subclass holding two nullable NameValue fields, faceswap and subtitle.
 */
package tv.solrozo.modules.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class HighFunction(
    val faceswap: NameValue?,
    val subtitle: NameValue?,
) : BaseModel()
