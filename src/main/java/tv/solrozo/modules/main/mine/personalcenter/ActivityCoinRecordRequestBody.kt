/*
 * Serializable body pairing a user_id with a page number; kotlinx serialization uses the property
 * names as keys.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityCoinRecordRequestBody(
    val user_id: Int,
    val page: Int
):BaseModel()
