/*
 * Serializable request body asking for one page of a family's activity list.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyActivityListRequestBody(
        val family_id: Int,     //家庭ID
        val page: Int           //页码
): BaseModel()
