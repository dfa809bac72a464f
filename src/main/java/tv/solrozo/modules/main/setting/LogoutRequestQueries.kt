/*
 * Serializable query model carrying the udid that LogoutRequest sends.
 */
package tv.solrozo.modules.main.setting

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LogoutRequestQueries(val udid: String) : BaseModel()
