/*
 * Serializable lucky bag record holding gift name, integer price and creation time text.
 */
package tv.solrozo.modules.unity.karaoke

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class LuckyBagRecordModel(val gift_name: String, val price: Int, val create_time: String): BaseModel()
