/*
 * Serializable wrapper for the list of process works a response returns.
 */
package tv.solrozo.modules.main.front

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ProcessWorkResponse(
    val list:List<ProcessWork>
): BaseModel()
