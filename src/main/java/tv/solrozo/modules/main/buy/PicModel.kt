/*
 * Serializable picture data: an optional banner URL, a required URL and an aspect value.
 */
package tv.solrozo.modules.main.buy

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class PicModel(
        val banner_url:String?,
        val url:String,
        val aspect:Float
): BaseModel()
