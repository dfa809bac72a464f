/*
 * Serializable model holding two Double values, w and h, on BaseModel.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MVConfigSize(
    val w: Double,
    val h: Double,
) : BaseModel() {
}
