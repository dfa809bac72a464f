/*
 * Serializable template record holding a name and an update_time number.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class CreateTemplate(val name: String, val update_time: Long) : BaseModel()
