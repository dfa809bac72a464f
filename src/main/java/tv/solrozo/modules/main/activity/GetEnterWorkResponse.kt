/*
 * Serializable BaseModel response wrapping a list of EnterWorkInfo entries.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetEnterWorkResponse(
    val list: List<EnterWorkInfo>
) : BaseModel()
