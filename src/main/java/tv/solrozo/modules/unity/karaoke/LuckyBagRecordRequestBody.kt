/*
 * Request payload giving a lucky bag id and a page number.
 */
package tv.solrozo.modules.unity.karaoke

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class LuckyBagRecordRequestBody(val lucky_bag_id: Int, val page: Int): BaseModel()
