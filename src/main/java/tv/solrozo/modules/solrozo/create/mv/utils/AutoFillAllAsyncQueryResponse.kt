/*
 * Serializable query reply; result is nullable, so callers must check it.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AutoFillAllAsyncQueryResponse(
    val result: AutoFillAllResponse?
) : BaseModel()
