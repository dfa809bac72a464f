package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

// Staff credit entry of a vlog video template
@Serializable
data class VLogVideoTemplateStaff(
    val title: String,
    val name: List<String>
) : BaseModel()
