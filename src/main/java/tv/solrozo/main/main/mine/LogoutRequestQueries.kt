/*
 * Serializable query model that holds only the udid LogoutRequest sends.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class LogoutRequestQueries(val udid:String) :BaseModel()
