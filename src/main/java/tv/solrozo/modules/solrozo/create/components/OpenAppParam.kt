/*
 * Serializable request whose integer type tells OpenAppWorker which app to open.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class OpenAppParam(val type: Int) : BaseModel()
