package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

//音效配置
@Serializable
class MVConfigAudioEffect(val name: String, val params: List<String>) : BaseModel()
