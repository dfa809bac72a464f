/*
 * Serializable query payload that carries a single nullable paging cursor, seq.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MyFaceSceneRequestQueries(val seq: String?) : BaseModel()
