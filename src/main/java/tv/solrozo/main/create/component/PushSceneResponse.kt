/*
 * Serializable model that declares no fields of its own beyond BaseModel.
 */
package tv.solrozo.main.create.component

import tv.solrozo.base.BaseModel

@kotlinx.serialization.Serializable
class PushSceneResponse: BaseModel()
