/*
 * Serializable body carrying the numeric show position that AdBannerRequest sends.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class AdBannerRequestBody(val position: Int) : BaseModel()
