/*
 * Serializable model that persists the last cid passed to registerCid.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class JGPushData (
    val cid:String
): BaseModel()
