/*
 * Serializable BaseModel body carrying an integer report type and reported_user.
 */
package tv.solrozo.modules.main.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ReportRequestBody(val type: Int,val reported_user: Int): BaseModel()
