/*
 * Serializable screen arguments naming the category whose face materials are listed.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class FaceMaterialItemArguments(val categoryId: Int) : BaseArguments() {
}
