/*
 * Screen arguments holding optional female and male face ids, either of which may be null.
 */
package tv.solrozo.modules.solrozo.create.face

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class ChoseFaceWorkArguments(
    val female_face_id: Int?,
    val male_face_id: Int?
) : BaseArguments()
