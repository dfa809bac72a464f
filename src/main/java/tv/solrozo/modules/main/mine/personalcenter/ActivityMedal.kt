/*
 * Serializable group pairing a title string with its list of PersonalResponseMedalInfo entries.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ActivityMedal(
    val title:String,
    val list:List<PersonalResponseMedalInfo>
):BaseModel()
