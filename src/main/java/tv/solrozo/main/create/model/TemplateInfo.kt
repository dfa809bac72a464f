/*
 * Names a template and its update time, read from the JSON key update_time.
 */
package tv.solrozo.main.create.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class TemplateInfo(
    val name: String,
    @SerialName("update_time")
    val updateTime: Long
) : BaseModel()
