/*
 * Holds a face-scene response: the list of scenes with duration, price and membership flags, plus
 * an optional pop-up and required payment info.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * No property has a default, so under default kotlinx.serialization settings every key must be
 * present when decoding; only pop_up may be null.
 */
@Serializable
class GetFaceSceneResponse(val scenes:List<FaceScene>,
                           val give_duration:Int,
                           val free_duration:Int,
                           val price:Int,
                           val is_vip:Boolean,
                           val is_svip:Boolean,
                           val scene_total:Int,
                           val scene_duration:Double,
                           val pop_up:PopupInfo?,
                           val pay:PayInfo):BaseModel()
