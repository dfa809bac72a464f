/*
 * Serializable activity data with plain Int and String fields, nested inside
 * FamilyActivityListItem.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyActivity(
        val works_id: Int,      //ID
        val logo_path: String,
        val shape: Int,
        val create_time: String
): BaseModel()
