/*
 * Holds one titled group of medals, such as the grade, MV and first-sing medals in the honour
 * response.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
class UserHonourResponseMedalListInfo(val title: String, val list: List<PersonalResponseMedalInfo>): BaseModel() {

}
