/*
 * A serializable argument that carries the id of the family a detail screen opens.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class FamilyDetailArguments(val familyId: Int) : BaseArguments()
