package tv.solrozo.modules.solrozo.create.components.draft

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/*
* 推送镜头后返回的结果
**/
@Serializable
class PushSceneResponse(val id: Int) : BaseModel()
