/*
 * Serializable show flag, banner URL and link, each defaulting to false or empty.
 */
package tv.solrozo.modules.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneRanked(val show: Boolean = false, val banner_url: String = "", val link: String = "") : BaseModel()
