/*
 * Serializable payload naming the scene to open, with optional room info.
 */
package tv.solrozo.modules.ktv.components

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class UnityParam(val scene: String, val roomInfo: UnityRoomInfoData? = null): BaseModel()
